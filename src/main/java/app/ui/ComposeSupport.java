package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.radar.UiActionLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Steps of the app's inline Row/Column layouts that the build outlined into shared helpers, each
 * written once here, and the remembered click handler of a dialog's button.
 */
public final class ComposeSupport {
    private ComposeSupport() {
    }

    /** Stores a new layout node's composite key hash and sets it on the node. */
    public static void applyKeyHash(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    /** Runs the node's modifier materializer, then opens the layout's content group. */
    public static void materialize(int changed, ComposableLambdaImpl materializer, SkippableUpdater updater, Composer composer, int key) {
        materializer.invoke(updater, composer, changed);
        composer.startReplaceableGroup(key);
    }

    /** Closes four groups in order; true closes a node. */
    public static void endGroups(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        for (boolean node : new boolean[] {first, second, third, fourth}) {
            if (node) {
                composer.endNode();
            } else {
                composer.endReplaceableGroup();
            }
        }
    }

    /** remember { UiActionLambda(state, index) }: stored as the current remembered value. */
    public static Function0 rememberToggle(MutableState state, int index, Composer composer) {
        Function0 onClick = new UiActionLambda(state, index);
        composer.updateRememberedValue(onClick);
        return onClick;
    }
}
