package app.radar;

import lambda.ComposableBlock;

/**
 * Four blocks, each with its own key, wrap ScanScreenContent's ICON, LABEL, HINT and ERROR. They
 * are created once, when the class loads.
 */
public abstract class ComposeSingletonsB {

    public static final ComposableBlock iconLambda = new ComposableBlock(487653172, ScanScreenContent.ICON, false);

    public static final ComposableBlock labelLambda = new ComposableBlock(-734324365, ScanScreenContent.LABEL, false);

    public static final ComposableBlock hintLambda = new ComposableBlock(124224904, ScanScreenContent.HINT, false);

    public static final ComposableBlock errorLambda = new ComposableBlock(-1814007994, ScanScreenContent.ERROR, false);
}
