package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Content lambdas built once at class load. Each field pairs a fixed int with its content.
 */
public abstract class RadarTabLambdas {
    public static final ComposableLambdaImpl backOutlinedButtonLambda = new ComposableLambdaImpl(1077801376, false, RadarButtonContent.BackOutlinedButton);
    public static final ComposableLambdaImpl bluetoothLambda = new ComposableLambdaImpl(-2012896621, false, OptionLabelContent.bluetooth);
    public static final ComposableLambdaImpl wifiLambda = new ComposableLambdaImpl(-1008815428, false, OptionLabelContent.wifi);
    public static final ComposableLambdaImpl trackersLambda = new ComposableLambdaImpl(1101875931, false, OptionLabelContent.trackers);
    public static final ComposableLambdaImpl camerasLambda = new ComposableLambdaImpl(-1082400006, false, OptionLabelContent.cameras);
}
