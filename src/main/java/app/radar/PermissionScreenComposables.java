package app.radar;

/**
 * Connection-step content built once at class load. Each field pairs a fixed int with its content.
 */
public abstract class PermissionScreenComposables {
    public static final s0.c_2 lambda1 = new s0.c_2(34537989, RadarButtonContent.UsbStepButton, false);
    public static final s0.c_2 lambda2 = new s0.c_2(-1407941433, RadarButtonContent.ConnectStepButton, false);
    public static final s0.c_2 lambda3 = new s0.c_2(-1377462427, OptionLabelContent.server, false);
    public static final s0.c_2 lambda4 = new s0.c_2(-1575504498, OptionLabelContent.port, false);
}
