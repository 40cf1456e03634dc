package app.scan.util;

/** The hash folds that data classes' hashCode outlined: one field's hash added to the running result, times the multiplier. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combineInt(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    public static int combineFloat(float value, int result, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }

    public static int combineString(String value, int result, int multiplier) {
        return (value.hashCode() + result) * multiplier;
    }
}
