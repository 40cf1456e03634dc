package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The magnetometer tool's four button labels, each with its own key. They are created once, when
 * the class loads.
 */
public abstract class MagnetometerLambdas {

    public static final ComposableLambdaImpl backButtonLambda = new ComposableLambdaImpl(487653172, false, ScanScreenContent.magnetometerBackButton);

    public static final ComposableLambdaImpl findLensesButtonLambda = new ComposableLambdaImpl(-734324365, false, ScanScreenContent.findLensesButton);

    public static final ComposableLambdaImpl recalibrateButtonLambda = new ComposableLambdaImpl(124224904, false, ScanScreenContent.recalibrateButton);

    public static final ComposableLambdaImpl clearMaxButtonLambda = new ComposableLambdaImpl(-1814007994, false, ScanScreenContent.clearMaxButton);
}
