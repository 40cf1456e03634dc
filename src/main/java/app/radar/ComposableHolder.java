package app.radar;

public abstract class ComposableHolder {
    /**
     * Built once at class load and shared by every reader.
     */
    public static final s0.c_2 lambda = new s0.c_2(836439680, ButtonLabel.INSTANCE, false);
}
