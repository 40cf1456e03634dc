package app.render;

import app.focus.FocusFlag;

/**
 * Singleton whose value lives in a static field, so every user shares a single canFocus.
 */
public final class FocusPropertyHolder implements FocusFlag {
    public static final FocusPropertyHolder INSTANCE;
    public static Boolean canFocusValue;

    static {
        FocusPropertyHolder focusPropertyHolder = new FocusPropertyHolder();
        INSTANCE = focusPropertyHolder;
    }

    @Override
    public final boolean getCanFocus() {
        // Reading before any setCanFocus call throws instead of assuming a default.
        Boolean bool = canFocusValue;
        if (bool == null) {
            throw new IllegalStateException("canFocus is read before it is written");
        }
        return bool.booleanValue();
    }

    @Override
    public final void setCanFocus(boolean z) {
        canFocusValue = Boolean.valueOf(z);
    }
}
