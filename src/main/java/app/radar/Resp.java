/*
 * Pairs a numeric code with a body string, with value equality on both.
 */
package app.radar;

import kotlin.jvm.internal.Intrinsics;

public final class Resp {
    public final int code;
    public final String body;

    /**
     * The arguments come body first and code second, the reverse of the field and toString order.
     */
    public Resp(String body, int code) {
        this.code = code;
        this.body = body;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Resp)) {
            return false;
        }
        Resp resp = (Resp) other;
        if (this.code != resp.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, resp.body)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls body.hashCode() directly, so hashing needs a non-null body, whereas equals accepts
        // null.
        return this.body.hashCode() + (Integer.hashCode(this.code) * 31);
    }

    @Override
    public final String toString() {
        return "Resp(code=" + this.code + ", body=" + this.body + ")";
    }
}
