package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The threat library's content lambdas: the search field's label and the header of the limits
 * list. Blocks are created once, when the class loads, so the same instances are reused.
 */
public abstract class LibraryLambdas {

    public static final ComposableLambdaImpl searchLabelLambda = new ComposableLambdaImpl(-563231923, false, OptionLabelContent.search);

    public static final ComposableLambdaImpl limitsHeaderLambda = new ComposableLambdaImpl(1931452696, false, ScanScreenContent.limitsHeaderItem);
}
