package app.radar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


/**
 * Tracker signature. A null optional field puts no condition on the match; name is required and
 * checked non-null.
 */
public final class TrackerSignature {
    public final String name;
    public final String kind;
    public final String service;
    public final Integer company;
    public final String prefix;
    public final String nameContains;

    public TrackerSignature(String name, String kind, String service, Integer company, String prefix, String nameContains) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.kind = kind;
        this.service = service;
        this.company = company;
        this.prefix = prefix;
        this.nameContains = nameContains;
    }



    /**
     * Valid only with a non-blank name and at least one of service, company or nameContains. A
     * prefix alone does not count.
     */
    public boolean isValid() {
        return !StringsKt.isBlank(this.name) && (this.service != null || this.company != null || this.nameContains != null);
    }
    /**
     * Mask bits 4, 8, 16 and 32 null out service, company, prefix and nameContains. kind is never
     * masked, and other bits are ignored.
     */
    public TrackerSignature(String name, String kind, String service, Integer company, String prefix, String nameContains, int mask) {
        this(name, kind, (mask & 4) != 0 ? null : service, (mask & 8) != 0 ? null : company, (mask & 16) != 0 ? null : prefix, (mask & 32) != 0 ? null : nameContains);
    }

    public String toString() {
        return "Sig(name=" + this.name + ", kind=" + this.kind + ", service=" + this.service + ", company=" + this.company + ", prefix=" + this.prefix + ", nameContains=" + this.nameContains + ")";
    }

    /**
     * Uses the same six fields that equals compares. kind is dereferenced directly, so it must be
     * non-null. The other optional fields hash as 0 when null.
     */
    public int hashCode() {
        int result = this.name.hashCode();
        result = result * 31 + this.kind.hashCode();
        result = result * 31 + (this.service == null ? 0 : this.service.hashCode());
        result = result * 31 + (this.company == null ? 0 : this.company.hashCode());
        result = result * 31 + (this.prefix == null ? 0 : this.prefix.hashCode());
        result = result * 31 + (this.nameContains == null ? 0 : this.nameContains.hashCode());
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {

            return true;
        }
        else if (!(other instanceof TrackerSignature)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.name, ((TrackerSignature)other).name)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.kind, ((TrackerSignature)other).kind)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.service, ((TrackerSignature)other).service)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.company, ((TrackerSignature)other).company)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.prefix, ((TrackerSignature)other).prefix)) {
            return false;
        }
        else {
            return Intrinsics.areEqual(this.nameContains, ((TrackerSignature)other).nameContains);
        }
    }
}
