/*
 * Holds a named line with a presence flag and a detail text, compared by value over all three
 * fields.
 */
package app.radar;

import app.scan.util.HashUtils;

import java.util.Objects;

public final class DetailLine {
    public final String name;
    public final boolean present;
    public final String detail;

    /**
     * The argument order is name, detail, present, unlike the field order; only the differing
     * types keep a swap of the last two from compiling.
     */
    public DetailLine(String name, String detail, boolean present) {
        this.name = name;
        this.present = present;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailLine)) {
            return false;
        }
        DetailLine line = (DetailLine) obj;
        if (!Objects.equals(this.name, line.name) || this.present != line.present || !Objects.equals(this.detail, line.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines name, present and detail in that order, the same fields that equals compares.
        return this.detail.hashCode() + HashUtils.combineBoolean(this.present, this.name.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        String name = this.name;
        boolean present = this.present;
        String detail = this.detail;
        StringBuilder sb = new StringBuilder();
        sb.append("Line(name=");
        sb.append(name);
        // present and detail are printed under the labels has and what.
        sb.append(", has=");
        sb.append(present);
        sb.append(", what=");
        return sb.append(detail).append(")").toString();
    }
}
