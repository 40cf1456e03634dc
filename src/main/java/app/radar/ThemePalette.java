package app.radar;

import app.state.EqualityPolicy;
import app.state.MutableValue;

import java.util.List;

public abstract class ThemePalette {
    public static final List ALL;
    public static final ColorPalette DARK;
    public static final MutableValue themeState;

    static {
        // DARK is both the first entry of ALL and the initial theme.
        DARK = new ColorPalette("dark", "Oscuro", androidx.compose.ui.graphics.a.b(4278849300L), androidx.compose.ui.graphics.a.b(4279376418L), androidx.compose.ui.graphics.a.b(4280869060L), androidx.compose.ui.graphics.a.b(4294953308L), androidx.compose.ui.graphics.a.b(4294929259L), androidx.compose.ui.graphics.a.b(4287275184L), androidx.compose.ui.graphics.a.b(4279974468L));
        ALL = P1.d_2.M(new ColorPalette[]{DARK, new ColorPalette("camo", "Camuflaje", androidx.compose.ui.graphics.a.b(4279112457L), androidx.compose.ui.graphics.a.b(4279771151L), androidx.compose.ui.graphics.a.b(4287615311L), androidx.compose.ui.graphics.a.b(4292457018L), androidx.compose.ui.graphics.a.b(4293027643L), androidx.compose.ui.graphics.a.b(4288325766L), androidx.compose.ui.graphics.a.b(4280693530L)), new ColorPalette("contrast", "Alto contraste", androidx.compose.ui.graphics.a.b(4278190080L), androidx.compose.ui.graphics.a.b(4279505940L), androidx.compose.ui.graphics.a.b(4294959437L), androidx.compose.ui.graphics.a.b(4294944550L), androidx.compose.ui.graphics.a.b(4294922834L), androidx.compose.ui.graphics.a.b(4292269782L), androidx.compose.ui.graphics.a.b(4280953386L))});
        // Starts on DARK. Setting another palette here changes what every getter below returns.
        themeState = r2.FlowFactory.mutableStateOf(DARK, EqualityPolicy.INSTANCE);
    }

    public static final ColorPalette currentTheme() {
        return (ColorPalette) themeState.getValue();
    }

    /**
     * Getter names differ from the fields they read: error is muted, onSurface is warn, surface is
     * card, background is accent, outline is surface.
     */
    public static final long getError() {
        return currentTheme().muted;
    }

    public static final long getOnSurface() {
        return currentTheme().warn;
    }

    public static final long getSurface() {
        return currentTheme().card;
    }

    public static final long getBackground() {
        return currentTheme().accent;
    }

    public static final long getOutline() {
        return currentTheme().surface;
    }
}
