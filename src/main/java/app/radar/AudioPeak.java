package app.radar;

public final class AudioPeak {
    public final int hz;
    public final float db;
    public final float prominenceDb;

    /**
     * Arguments come as db, prominenceDb, hz, which is not the field order, so callers must pass
     * hz last.
     */
    public AudioPeak(float db, float prominenceDb, int hz) {
        this.hz = hz;
        this.db = db;
        this.prominenceDb = prominenceDb;
    }

    public final int getHz() {
        return this.hz;
    }

    public final float getProminenceDb() {
        return this.prominenceDb;
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("Peak(hz=");
        builder.append(this.hz);
        builder.append(", db=");
        builder.append(this.db);
        builder.append(", prominenceDb=");
        builder.append(this.prominenceDb);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Mixes hz, db and prominenceDb in that order, the same fields equals compares.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.hz) * 31;
        result = app.scan.util.HashUtils.combineFloat(this.db, result, 31);
        return Float.hashCode(this.prominenceDb) + result;
    }

    /**
     * Float.compare makes NaN levels equal to each other, consistent with Float.hashCode.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AudioPeak)) {
                return false;
            } else if (this.hz != ((AudioPeak)other).hz) {
                return false;
            } else if (Float.compare(this.db, ((AudioPeak)other).db) != 0) {
                return false;
            } else {
                return Float.compare(this.prominenceDb, ((AudioPeak)other).prominenceDb) == 0;
            }
        } else {
            return true;
        }
    }
}
