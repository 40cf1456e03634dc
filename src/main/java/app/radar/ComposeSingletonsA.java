package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Blocks are created once, when the class loads, so the same instances are reused.
 */
public abstract class ComposeSingletonsA {

    public static final ComposableLambdaImpl firstLambda = new ComposableLambdaImpl(-563231923, false, OptionLabelContent.INSTANCE);

    public static final ComposableLambdaImpl secondLambda = new ComposableLambdaImpl(1931452696, false, ScanScreenContent.CONTENT);
}
