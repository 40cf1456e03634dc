package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Four blocks, each with its own key, wrap ScanScreenContent's ICON, LABEL, HINT and ERROR. They
 * are created once, when the class loads.
 */
public abstract class ComposeSingletonsB {

    public static final ComposableLambdaImpl iconLambda = new ComposableLambdaImpl(487653172, ScanScreenContent.ICON, false);

    public static final ComposableLambdaImpl labelLambda = new ComposableLambdaImpl(-734324365, ScanScreenContent.LABEL, false);

    public static final ComposableLambdaImpl hintLambda = new ComposableLambdaImpl(124224904, ScanScreenContent.HINT, false);

    public static final ComposableLambdaImpl errorLambda = new ComposableLambdaImpl(-1814007994, ScanScreenContent.ERROR, false);
}
