package app.radar;

/**
 * Content lambdas built once at class load. Each field pairs a fixed int with its content.
 */
public abstract class ScreenComposables {
    public static final s0.c_2 lambda1 = new s0.c_2(1077801376, RadarButtonContent.BackOutlinedButton, false);
    public static final s0.c_2 lambda2 = new s0.c_2(-2012896621, OptionLabelContent.bluetooth, false);
    public static final s0.c_2 lambda3 = new s0.c_2(-1008815428, OptionLabelContent.wifi, false);
    public static final s0.c_2 lambda4 = new s0.c_2(1101875931, OptionLabelContent.trackers, false);
    public static final s0.c_2 lambda5 = new s0.c_2(-1082400006, OptionLabelContent.cameras, false);
}
