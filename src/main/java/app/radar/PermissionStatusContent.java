package app.radar;

import android.content.Context;

import com.lanlenix.optiradar.MainActivity;

import app.signal.ScanTask;

import java.util.List;

/**
 * Variant 0 draws four selectable chips bound to one tab index. Any other variant draws a block
 * whose visibility follows a text state. What `first`, `second` and `third` must hold depends on
 * the variant, and the casts in renderContent enforce it.
 */
public final class PermissionStatusContent extends i2.h_2 implements h2.e_2 {
    public final int variant;
    public final k0.g0_2 state;
    public final Object first;
    public final Object second;
    public final Object third;

    public PermissionStatusContent(k0.g0_2 state, Object first, Object second, Object third, int variant) {
        // The 2 passed up equals the number of arguments k receives: composer and changed.
        super(2);
        this.variant = variant;
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final void renderContent(k0.m_2 composer, int changed) {
        int currentVariant = this.variant;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        k0.f1_2 stateValue = this.state;
        switch (currentVariant) {
            case 0: {
                // 11 is binary 1011, so this tests bits 0, 1 and 3. For example, changed = 2 or 6
                // gives 2 and may take the early exit, while changed = 3 always draws.
                if ((changed & 11) == 2) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                // The same state object is cast to both k0.e0_2 and k0.T0_2, so for variant 0 it
                // must be of both types.
                k0.e0_2 tabState = (k0.e0_2) stateValue;
                // static read that keeps MainActivity's class initialisation
                int stableFlags = MainActivity.stableFlags;
                k0.T0_2 tabIndex = (k0.T0_2) tabState;
                boolean firstSelected = tabIndex.h() == 0;
                k0.q_2 composerImpl = (k0.q_2) composer;
                composerImpl.Z(1956842907);
                // A SelectTabAction is built and handed to l0 only when P() returns k0.l_2.N.
                // Otherwise the object P() returned is reused as the click handler. Each chip has
                // its own Z key and closes with t(false); keep those pairs and their distinct keys
                // in step.
                Object firstAction = composerImpl.P();
                a0.f_2 empty = k0.l_2.N;
                if (firstAction == empty) {
                    firstAction = new SelectTabAction(tabState, 0);
                    composerImpl.l0(firstAction);
                }
                h2.a onFirstClick = (h2.a) firstAction;
                composerImpl.t(false);
                List firstList = (List) firstValue;
                // The chip label gets index 0 and the list from `first`; the second and third
                // chips pair indexes 1 and 2 with `second` and `third`. For variant 0 these three
                // must be Lists.
                i0.R0_2.b(firstSelected, onFirstClick, null, false, i2.g_2.t(composerImpl, 21763782, new ChipLabelContent(0, firstList)), null, 0L, 0L, null, composerImpl, 24624, 492);
                boolean secondSelected = tabIndex.h() == 1;
                composerImpl.Z(1956846107);
                Object secondAction = composerImpl.P();
                if (secondAction == empty) {
                    secondAction = new SelectTabAction(tabState, 1);
                    composerImpl.l0(secondAction);
                }
                h2.a onSecondClick = (h2.a) secondAction;
                composerImpl.t(false);
                List secondList = (List) secondValue;
                i0.R0_2.b(secondSelected, onSecondClick, null, false, i2.g_2.t(composerImpl, -821007235, new ChipLabelContent(1, secondList)), null, 0L, 0L, null, composerImpl, 24624, 492);
                boolean thirdSelected = tabIndex.h() == 2;
                composerImpl.Z(1956849435);
                Object thirdAction = composerImpl.P();
                if (thirdAction == empty) {
                    thirdAction = new SelectTabAction(tabState, 2);
                    composerImpl.l0(thirdAction);
                }
                h2.a onThirdClick = (h2.a) thirdAction;
                composerImpl.t(false);
                List thirdList = (List) thirdValue;
                i0.R0_2.b(thirdSelected, onThirdClick, null, false, i2.g_2.t(composerImpl, -811236674, new ChipLabelContent(2, thirdList)), null, 0L, 0L, null, composerImpl, 24624, 492);
                boolean fourthSelected = tabIndex.h() == 3;
                composerImpl.Z(1956852827);
                Object fourthAction = composerImpl.P();
                if (fourthAction == empty) {
                    fourthAction = new SelectTabAction(tabState, 3);
                    composerImpl.l0(fourthAction);
                }
                h2.a onFourthClick = (h2.a) fourthAction;
                composerImpl.t(false);
                // The fourth chip has no list behind it and uses ScanColors.NO_CONTENT as its
                // label. Selecting it still sets the tab index to 3.
                i0.R0_2.b(fourthSelected, onFourthClick, null, false, ScanColors.NO_CONTENT, null, 0L, 0L, null, composerImpl, 24624, 492);
                return;
            }
            // Every variant other than 0 lands here. `first` must be a Context, `second` and
            // `third` must be k0.g0_2, and the state must hold a String, or the casts throw.
            default: {
                if ((changed & 11) == 2) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                // The block is shown when q2.h_2.E1 returns false for the current text. The
                // ScanTask gets the same text state together with the two other states and the
                // constant 4.
                boolean hasText = !q2.h_2.E1((String) stateValue.getValue());
                Context context = (Context) firstValue;
                k0.g0_2 secondState = (k0.g0_2) secondValue;
                k0.g0_2 thirdState = (k0.g0_2) thirdValue;
                k0.g0_2 textState = this.state;
                D.f_2.m(new ScanTask(context, textState, secondState, thirdState, 4), null, hasText, null, null, null, null, null, null, ColorSpecs.slideInSpec, composer, 805306368, 506);
                return;
            }
        }
    }

    /**
     * Both branches are identical because renderContent does its own switch on variant. The call
     * always returns X1.m_2.a.
     */
    @Override
    public final Object k(Object composer, Object changed) {
        X1.m_2 unit = X1.m_2.a;
        switch (this.variant) {
            case 0:
                renderContent((k0.m_2) composer, ((Number) changed).intValue());
                return unit;
            default:
                renderContent((k0.m_2) composer, ((Number) changed).intValue());
                return unit;
        }
    }
}
