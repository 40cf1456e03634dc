package app.radar;

import lambda.ComposableBlock;

/**
 * Blocks are created once, when the class loads, so the same instances are reused.
 */
public abstract class ComposeSingletonsA {

    public static final ComposableBlock firstLambda = new ComposableBlock(-563231923, OptionLabelContent.INSTANCE, false);

    public static final ComposableBlock secondLambda = new ComposableBlock(1931452696, ScanScreenContent.CONTENT, false);
}
