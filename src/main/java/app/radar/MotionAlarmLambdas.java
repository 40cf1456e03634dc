package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MotionAlarmLambdas {
    /**
     * The motion alarm's "Armar (10 s para colocarlo)" label, created once at class load with a
     * fixed key.
     */
    public static final ComposableLambdaImpl armButtonLambda = new ComposableLambdaImpl(-381224601, false, RadarButtonContent.ArmButton);
}
