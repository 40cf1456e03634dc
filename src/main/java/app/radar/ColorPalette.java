package app.radar;

import java.util.Objects;

public final class ColorPalette {
    public final String id, name;
    public final long background, card, accent, warn, surface, muted, outline;

    public ColorPalette(String id, String name, long background, long card, long accent, long warn, long surface, long muted, long outline) {
        this.id = id;
        this.name = name;
        this.background = background;
        this.card = card;
        this.accent = accent;
        this.warn = warn;
        this.surface = surface;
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
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!C0.s_2.c(background, other.background)) {
            return false;
        }
        if (!C0.s_2.c(card, other.card)) {
            return false;
        }
        if (!C0.s_2.c(accent, other.accent)) {
            return false;
        }
        if (!C0.s_2.c(warn, other.warn)) {
            return false;
        }
        if (!C0.s_2.c(surface, other.surface)) {
            return false;
        }
        if (!C0.s_2.c(muted, other.muted)) {
            return false;
        }
        if (!C0.s_2.c(outline, other.outline)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = id.hashCode() * 31;
        result = (name.hashCode() + result) * 31;
        result = (Long.hashCode(background) + result) * 31;
        result = (Long.hashCode(card) + result) * 31;
        result = (Long.hashCode(accent) + result) * 31;
        result = (Long.hashCode(warn) + result) * 31;
        result = (Long.hashCode(surface) + result) * 31;
        result = (Long.hashCode(muted) + result) * 31;
        return Long.hashCode(outline) + result;
    }

    @Override
    public final String toString() {
        String s = C0.s_2.i(background);
        String s1 = C0.s_2.i(card);
        String s2 = C0.s_2.i(accent);
        String s3 = C0.s_2.i(warn);
        String s4 = C0.s_2.i(surface);
        String s5 = C0.s_2.i(muted);
        String s6 = C0.s_2.i(outline);
        return "Palette(id=" + id + ", name=" + name + "" + s + ", card=" + s1 + ", accent=" + s2 + ", warn=" + s3
                + "" + s4 + ", muted=" + s5 + "" + s6 + ")";
    }
}
