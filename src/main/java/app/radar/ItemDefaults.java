package app.radar;

public abstract class ItemDefaults {
    /**
     * One shared spec for the default item content, created once at class load with a fixed key.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl defaultSpec = new androidx.compose.runtime.internal.ComposableLambdaImpl(-381224601, false, RadarButtonContent.DEFAULT_ITEM);
}
