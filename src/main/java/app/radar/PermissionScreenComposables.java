/*
 * Holds four composable lambdas for button and label content as static fields. The number in each
 * is its group key, and false turns off change tracking.
 */
package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PermissionScreenComposables {
    public static final ComposableLambdaImpl usbStepButton = new ComposableLambdaImpl(34537989, false, RadarButtonContent.UsbStepButton);
    public static final ComposableLambdaImpl connectStepButton = new ComposableLambdaImpl(-1407941433, false, RadarButtonContent.ConnectStepButton);
    public static final ComposableLambdaImpl serverLabel = new ComposableLambdaImpl(-1377462427, false, OptionLabelContent.server);
    public static final ComposableLambdaImpl portLabel = new ComposableLambdaImpl(-1575504498, false, OptionLabelContent.port);
}
