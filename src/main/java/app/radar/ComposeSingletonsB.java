package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Four blocks, each with its own key, wrap ScanScreenContent's ICON, LABEL, HINT and ERROR. They
 * are created once, when the class loads.
 */
public abstract class ComposeSingletonsB {

    public static final ComposableLambdaImpl iconLambda = new ComposableLambdaImpl(487653172, false, ScanScreenContent.ICON);

    public static final ComposableLambdaImpl labelLambda = new ComposableLambdaImpl(-734324365, false, ScanScreenContent.LABEL);

    public static final ComposableLambdaImpl hintLambda = new ComposableLambdaImpl(124224904, false, ScanScreenContent.HINT);

    public static final ComposableLambdaImpl errorLambda = new ComposableLambdaImpl(-1814007994, false, ScanScreenContent.ERROR);
}
