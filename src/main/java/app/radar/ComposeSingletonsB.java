package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The magnetometer tool's four button labels, each with its own key, in source order (the names
 * are not what they hold): "‹ Volver", "🔦 Buscar lentes con cámara y linterna", "Recalibrar aquí"
 * and "Borrar máximo". They are created once, when the class loads.
 */
public abstract class ComposeSingletonsB {

    public static final ComposableLambdaImpl iconLambda = new ComposableLambdaImpl(487653172, false, ScanScreenContent.backTextButtonThird);

    public static final ComposableLambdaImpl labelLambda = new ComposableLambdaImpl(-734324365, false, ScanScreenContent.findLensesButton);

    public static final ComposableLambdaImpl hintLambda = new ComposableLambdaImpl(124224904, false, ScanScreenContent.recalibrateButton);

    public static final ComposableLambdaImpl errorLambda = new ComposableLambdaImpl(-1814007994, false, ScanScreenContent.clearMaxButton);
}
