package app.radar;

import kotlin.jvm.internal.Intrinsics;

/** One decoded Eddystone frame. */
public final class EddystoneFrame {

    public final String type;

    public final String url;

    public final String namespace;

    public final String instance;

    /**
     * Only type is required. url, namespace, instance and power may each be null.
     */
    public final Integer power;

    public EddystoneFrame(String type, String url, String namespace, String instance, Integer power) {
        this.type = type;
        this.url = url;
        this.namespace = namespace;
        this.instance = instance;
        this.power = power;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EddystoneFrame)) {
            return false;
        }
        EddystoneFrame eddystoneFrame = (EddystoneFrame) obj;
        if (!Intrinsics.areEqual(this.type, eddystoneFrame.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, eddystoneFrame.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.namespace, eddystoneFrame.namespace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.instance, eddystoneFrame.instance)) {
            return false;
        }
        return Intrinsics.areEqual(this.power, eddystoneFrame.power);
    }

    public final int hashCode() {
        // type is hashed without a null check, so a frame must be built with a non-null type. The
        // other null fields hash as 0, consistent with equals.
        int result = this.type.hashCode() * 31;
        String str = this.url;
        int result2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.namespace;
        int result3 = (result2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.instance;
        int result4 = (result3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.power;
        return result4 + (num != null ? num.hashCode() : 0);
    }

    public final String toString() {
        return "Eddystone(type=" + this.type + ", url=" + this.url + ", namespace=" + this.namespace + ", instance=" + this.instance + ", power=" + this.power + ")";
    }
}
