package app.radar;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.lanlenix.optiradar.MainActivity;

import app.signal.ScanTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * Variant 0 draws the four tabs bound to one tab index. Any other variant draws the save-place
 * dialog's "Guardar" button, enabled while a text state is not blank. What `first`, `second` and
 * `third` must hold depends on the variant, and the casts in renderContent enforce it.
 */
public final class TabsAndSaveButtonContent extends Lambda implements Function2 {
    public final int variant;
    public final MutableState state;
    public final Object first;
    public final Object second;
    public final Object third;

    public TabsAndSaveButtonContent(MutableState state, Object first, Object second, Object third, int variant) {
        // The 2 passed up equals the number of arguments invoke receives: composer and changed.
        super(2);
        this.variant = variant;
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final void renderContent(Composer composer, int changed) {
        int currentVariant = this.variant;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        State stateValue = this.state;
        switch (currentVariant) {
            case 0: {
                // 11 is binary 1011, so this tests bits 0, 1 and 3. For example, changed = 2 or 6
                // gives 2 and may take the early exit, while changed = 3 always draws.
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // For variant 0 the state must be an int state holding the selected tab.
                MutableIntState tabState = (MutableIntState) stateValue;
                // static read that keeps MainActivity's class initialisation
                int stableFlags = MainActivity.$stable;
                MutableIntState tabIndex = tabState;
                boolean firstSelected = tabIndex.getIntValue() == 0;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(1956842907);
                // A SetIndexAction is built and remembered only when the slot holds Empty.
                // Otherwise the remembered one is reused as the click handler. Each tab has its own
                // group key and closes its group; keep those pairs and their distinct keys in step.
                Object firstAction = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (firstAction == empty) {
                    firstAction = new SetIndexAction(tabState, 0);
                    composerImpl.updateRememberedValue(firstAction);
                }
                Function0 onFirstClick = (Function0) firstAction;
                composerImpl.endReplaceableGroup();
                List firstList = (List) firstValue;
                // The tab label gets index 0 and the list from `first`; the second and third
                // tabs pair indexes 1 and 2 with `second` and `third`. For variant 0 these three
                // must be Lists.
                TabKt.Tab(firstSelected, onFirstClick, null, false, ComposableLambdaKt.composableLambda(composerImpl, 21763782, true, new CountLabel(0, firstList)), null, 0L, 0L, null, composerImpl, 24624, 492);
                boolean secondSelected = tabIndex.getIntValue() == 1;
                composerImpl.startReplaceableGroup(1956846107);
                Object secondAction = composerImpl.rememberedValue();
                if (secondAction == empty) {
                    secondAction = new SetIndexAction(tabState, 1);
                    composerImpl.updateRememberedValue(secondAction);
                }
                Function0 onSecondClick = (Function0) secondAction;
                composerImpl.endReplaceableGroup();
                List secondList = (List) secondValue;
                TabKt.Tab(secondSelected, onSecondClick, null, false, ComposableLambdaKt.composableLambda(composerImpl, -821007235, true, new CountLabel(1, secondList)), null, 0L, 0L, null, composerImpl, 24624, 492);
                boolean thirdSelected = tabIndex.getIntValue() == 2;
                composerImpl.startReplaceableGroup(1956849435);
                Object thirdAction = composerImpl.rememberedValue();
                if (thirdAction == empty) {
                    thirdAction = new SetIndexAction(tabState, 2);
                    composerImpl.updateRememberedValue(thirdAction);
                }
                Function0 onThirdClick = (Function0) thirdAction;
                composerImpl.endReplaceableGroup();
                List thirdList = (List) thirdValue;
                TabKt.Tab(thirdSelected, onThirdClick, null, false, ComposableLambdaKt.composableLambda(composerImpl, -811236674, true, new CountLabel(2, thirdList)), null, 0L, 0L, null, composerImpl, 24624, 492);
                boolean fourthSelected = tabIndex.getIntValue() == 3;
                composerImpl.startReplaceableGroup(1956852827);
                Object fourthAction = composerImpl.rememberedValue();
                if (fourthAction == empty) {
                    fourthAction = new SetIndexAction(tabState, 3);
                    composerImpl.updateRememberedValue(fourthAction);
                }
                Function0 onFourthClick = (Function0) fourthAction;
                composerImpl.endReplaceableGroup();
                // The fourth tab has no list behind it and uses the "Historial" label
                // (MainScreenLambdas.historyLambda). Selecting it still sets the tab index to 3.
                TabKt.Tab(fourthSelected, onFourthClick, null, false, MainScreenLambdas.historyLambda, null, 0L, 0L, null, composerImpl, 24624, 492);
                return;
            }
            // Every variant other than 0 lands here. `first` must be a Context, `second` and
            // `third` must be MutableStates, and the state must hold a String, or the casts throw.
            default: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The button is enabled while the current text is not blank. The ScanTask gets the
                // same text state together with the two other states and the constant 4.
                boolean hasText = !StringsKt.isBlank((String) stateValue.getValue());
                Context context = (Context) firstValue;
                MutableState secondState = (MutableState) secondValue;
                MutableState thirdState = (MutableState) thirdValue;
                MutableState textState = this.state;
                ButtonKt.Button(new ScanTask(context, textState, secondState, thirdState, 4), null, hasText, null, null, null, null, null, null, PlaceDialogLambdas.saveButtonLambda, composer, 805306368, 506);
                return;
            }
        }
    }

    /**
     * Both branches are identical because renderContent does its own switch on variant. The call
     * always returns Unit.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                renderContent((Composer) composer, ((Number) changed).intValue());
                return unit;
            default:
                renderContent((Composer) composer, ((Number) changed).intValue());
                return unit;
        }
    }
}
