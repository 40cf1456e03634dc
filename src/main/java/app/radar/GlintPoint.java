package app.radar;

/**
 * Immutable snapshot of one stable glint: normalized position, latest brightness and number of
 * frames it was matched in, with value equality.
 */
public final class GlintPoint {
    public final float x;
    public final float y;
    public final int strength;
    public final int frames;

    public GlintPoint(float x, float y, int strength, int frames) {
        this.x = x;
        this.y = y;
        this.strength = strength;
        this.frames = frames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GlintPoint)) {
            return false;
        }
        GlintPoint other = (GlintPoint) obj;
        // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, matching
        // Float.hashCode so equal points hash alike.
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, other.y) != 0) {
            return false;
        }
        if (this.strength != other.strength) {
            return false;
        }
        return this.frames == other.frames;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination over x, y, strength and frames in that order.
        return Integer.hashCode(this.frames) + (((Float.hashCode(this.x) * 31 + Float.hashCode(this.y)) * 31 + Integer.hashCode(this.strength)) * 31);
    }

    @Override
    public final String toString() {
        return "GlintView(x=" + this.x + ", y=" + this.y + ", strength=" + this.strength + ", frames=" + this.frames + ")";
    }
}
