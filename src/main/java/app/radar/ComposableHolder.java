package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableHolder {
    /**
     * A "Cancelar" label, built once at class load and shared by every reader.
     */
    public static final ComposableLambdaImpl cancelLabelLambda = new ComposableLambdaImpl(836439680, false, ButtonLabel.cancelLabel);
}
