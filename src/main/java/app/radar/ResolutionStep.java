/*
 * Value type for one step of a resolution: an id, a title, a how text and a tool, with equality
 * and hashing over all four fields.
 */
package app.radar;

import app.scan.util.HashUtils;

import java.util.Objects;

public final class ResolutionStep {
    public final String id;
    public final String title;
    public final String how;
    public final String tool;

    public ResolutionStep(String id, String title, String how, String tool) {
        this.id = id;
        this.title = title;
        this.how = how;
        this.tool = tool;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResolutionStep)) {
            return false;
        }
        ResolutionStep step = (ResolutionStep) other;
        // Objects.equals treats two nulls as equal, so equality also holds for fields that are
        // null.
        if (!Objects.equals(this.id, step.id)) {
            return false;
        }
        if (!Objects.equals(this.title, step.title)) {
            return false;
        }
        if (!Objects.equals(this.how, step.how)) {
            return false;
        }
        if (!Objects.equals(this.tool, step.tool)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from id, which must be non-null here or this call throws.
        // HashUtils.combineObject then folds in title and how, and tool adds 0 when it is null.
        int result = this.id.hashCode() * 31;
        int withTitle = HashUtils.combineObject(this.title, result, 31);
        int withHow = HashUtils.combineObject(this.how, withTitle, 31);
        String toolValue = this.tool;
        return withHow + (toolValue == null ? 0 : toolValue.hashCode());
    }

    @Override
    public final String toString() {
        // Prints the four fields in declaration order, with null fields shown as "null".
        return new StringBuilder("Step(id=").append(this.id).append(", title=").append(this.title)
                .append(", how=").append(this.how).append(", tool=").append(this.tool).append(")").toString();
    }
}
