/*
 * Named colour theme made of an id, a display name and seven packed colour values stored as raw
 * longs. The static Compose Color helpers compare and print these values. equals checks id and
 * name, then each colour in a fixed order, and stops at the first difference. hashCode folds the
 * same nine fields with a multiply-by-31 chain, and toString renders each colour through
 * Color.toString before joining them.
 */
package app.radar;

import java.util.Objects;
import androidx.compose.ui.graphics.Color;

public final class ColorPalette {
    public final String id, name;
    /**
     * Each long is a packed Compose Color value and is handled only through the static
     * Color.equals and Color.toString calls below, never as a boxed Color object.
     */
    public final long background, card, accent, warn, danger, muted, outline;

    public ColorPalette(String id, String name, long background, long card, long accent, long warn, long danger, long muted, long outline) {
        this.id = id;
        this.name = name;
        this.background = background;
        this.card = card;
        this.accent = accent;
        this.warn = warn;
        this.danger = danger;
        this.muted = muted;
        this.outline = outline;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColorPalette)) {
            return false;
        }
        ColorPalette other = (ColorPalette) o;
        // Objects.equals treats two null ids, or two null names, as equal.
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!Color.equals(background, other.background)) {
            return false;
        }
        if (!Color.equals(card, other.card)) {
            return false;
        }
        if (!Color.equals(accent, other.accent)) {
            return false;
        }
        if (!Color.equals(warn, other.warn)) {
            return false;
        }
        if (!Color.equals(danger, other.danger)) {
            return false;
        }
        if (!Color.equals(muted, other.muted)) {
            return false;
        }
        if (!Color.equals(outline, other.outline)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and then multiplies by 31; outline, the last field,
        // is added without a further multiply.
        int result = id.hashCode() * 31;
        result = (name.hashCode() + result) * 31;
        result = (Long.hashCode(background) + result) * 31;
        result = (Long.hashCode(card) + result) * 31;
        result = (Long.hashCode(accent) + result) * 31;
        result = (Long.hashCode(warn) + result) * 31;
        result = (Long.hashCode(danger) + result) * 31;
        result = (Long.hashCode(muted) + result) * 31;
        return Long.hashCode(outline) + result;
    }

    @Override
    public final String toString() {
        // The colours are converted first so that the concatenation below stays a single
        // expression and prints each colour's Color form rather than the digits of the packed
        // long.
        String backgroundText = Color.toString(background);
        String cardText = Color.toString(card);
        String accentText = Color.toString(accent);
        String warnText = Color.toString(warn);
        String dangerText = Color.toString(danger);
        String mutedText = Color.toString(muted);
        String outlineText = Color.toString(outline);
        return "Palette(id=" + id + ", name=" + name + ", background=" + backgroundText + ", card=" + cardText + ", accent=" + accentText + ", warn=" + warnText
                + ", danger=" + dangerText + ", muted=" + mutedText + ", outline=" + outlineText + ")";
    }
}
