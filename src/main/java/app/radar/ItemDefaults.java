package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ItemDefaults {
    /**
     * One shared spec for the default item content, created once at class load with a fixed key.
     */
    public static final ComposableLambdaImpl defaultSpec = new ComposableLambdaImpl(-381224601, false, RadarButtonContent.DEFAULT_ITEM);
}
