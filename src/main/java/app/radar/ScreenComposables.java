package app.radar;

/**
 * Content lambdas built once at class load. Each field pairs a fixed int with its content.
 */
public abstract class ScreenComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1077801376, false, RadarButtonContent.BackOutlinedButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2012896621, false, OptionLabelContent.bluetooth);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1008815428, false, OptionLabelContent.wifi);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1101875931, false, OptionLabelContent.trackers);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda5 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1082400006, false, OptionLabelContent.cameras);
}
