package app.radar;

public abstract class ComposableHolder {
    /**
     * Built once at class load and shared by every reader.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(836439680, false, ButtonLabel.INSTANCE);
}
