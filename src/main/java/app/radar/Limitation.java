package app.radar;

import java.util.Objects;

/**
 * Algo que el radar NO puede hacer. Formato
 * **"le pides X + por qué no se puede + qué se hace en su lugar"**.
 */
public final class Limitation {
    /** Icono representativo de la *petición* típica. */
    public final String icon;
    /** Nombre corto de la función. */
    public final String title;
    /** Cómo lo pediría el usuario. */
    public final String asks;
    /** Por qué no es posible. */
    public final String why;
    /** Lo mejor que SÍ se puede hacer en lugar de eso. */
    public final String alt;

    /**
     * No field is checked here. equals accepts nulls, but hashCode calls hashCode on every field,
     * so all five must be non-null for use as a key in hash-based collections.
     */
    public Limitation(String icon, String title, String asks, String why, String alt) {
        this.icon  = icon;
        this.title = title;
        this.asks  = asks;
        this.why   = why;
        this.alt   = alt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Limitation)) {
            return false;
        }
        Limitation other = (Limitation) o;
        return Objects.equals(icon, other.icon)
                && Objects.equals(title, other.title)
                && Objects.equals(asks, other.asks)
                && Objects.equals(why, other.why)
                && Objects.equals(alt, other.alt);
    }

    @Override
    public final int hashCode() {
        // The 31-multiplier combination runs over the same fields, in the same order, that equals
        // compares, so equal objects hash alike.
        int result = icon.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + asks.hashCode();
        result = result * 31 + why.hashCode();
        result = result * 31 + alt.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Limit(icon=").append(icon).append(", title=").append(title)
                .append(", asks=").append(asks).append(", why=").append(why).append(", alt=").append(alt)
                .append(")").toString();
    }
}
