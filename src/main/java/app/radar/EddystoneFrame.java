/*
 * Immutable value type for a decoded Eddystone frame. It has a required type and four optional
 * fields, equality over all five fields, a matching hash code and a readable string form.
 */
package app.radar;

import kotlin.jvm.internal.Intrinsics;

/** One decoded Eddystone frame. */
public final class EddystoneFrame {

    /**
     * type must be non-null, because hashCode calls type.hashCode() directly. The other fields may
     * be null.
     */
    public final String type;

    public final String url;

    public final String namespace;

    public final String instance;

    public final Integer power;

    public EddystoneFrame(String type, String url, String namespace, String instance, Integer power) {
        this.type = type;
        this.url = url;
        this.namespace = namespace;
        this.instance = instance;
        this.power = power;
    }

    /**
     * Fields are compared with null-safe areEqual, so two frames whose optional fields are all
     * null are equal when their types match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EddystoneFrame)) {
            return false;
        }
        EddystoneFrame other = (EddystoneFrame) obj;
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.namespace, other.namespace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.instance, other.instance)) {
            return false;
        }
        return Intrinsics.areEqual(this.power, other.power);
    }

    /**
     * A 31-multiplier hash over the fields in declaration order, with null fields contributing 0.
     * It agrees with equals: equal frames hash equally.
     */
    public final int hashCode() {
        int withType = this.type.hashCode() * 31;
        String url = this.url;
        int withUrl = (withType + (url == null ? 0 : url.hashCode())) * 31;
        String namespace = this.namespace;
        int withNamespace = (withUrl + (namespace == null ? 0 : namespace.hashCode())) * 31;
        String instance = this.instance;
        int withInstance = (withNamespace + (instance == null ? 0 : instance.hashCode())) * 31;
        Integer power = this.power;
        return withInstance + (power != null ? power.hashCode() : 0);
    }

    public final String toString() {
        // Null fields print as "null".
        return "Eddystone(type=" + this.type + ", url=" + this.url + ", namespace=" + this.namespace + ", instance=" + this.instance + ", power=" + this.power + ")";
    }
}
