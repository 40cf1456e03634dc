package app.radar;

/**
 * Connection-step content built once at class load. Each field pairs a fixed int with its content.
 */
public abstract class PermissionScreenComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(34537989, false, RadarButtonContent.UsbStepButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1407941433, false, RadarButtonContent.ConnectStepButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1377462427, false, OptionLabelContent.server);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1575504498, false, OptionLabelContent.port);
}
