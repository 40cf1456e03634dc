package app.radar;

import androidx.compose.runtime.MutableState;

import java.util.List;

public abstract class ThemePalette {
    public static final List ALL;
    public static final ColorPalette DARK;
    public static final MutableState themeState;

    static {
        // DARK is both the first entry of ALL and the initial theme.
        DARK = new ColorPalette("dark", "Oscuro", androidx.compose.ui.graphics.ColorKt.Color(4278849300L), androidx.compose.ui.graphics.ColorKt.Color(4279376418L), androidx.compose.ui.graphics.ColorKt.Color(4280869060L), androidx.compose.ui.graphics.ColorKt.Color(4294953308L), androidx.compose.ui.graphics.ColorKt.Color(4294929259L), androidx.compose.ui.graphics.ColorKt.Color(4287275184L), androidx.compose.ui.graphics.ColorKt.Color(4279974468L));
        ALL = kotlin.collections.CollectionsKt.listOf(new ColorPalette[]{DARK, new ColorPalette("camo", "Camuflaje", androidx.compose.ui.graphics.ColorKt.Color(4279112457L), androidx.compose.ui.graphics.ColorKt.Color(4279771151L), androidx.compose.ui.graphics.ColorKt.Color(4287615311L), androidx.compose.ui.graphics.ColorKt.Color(4292457018L), androidx.compose.ui.graphics.ColorKt.Color(4293027643L), androidx.compose.ui.graphics.ColorKt.Color(4288325766L), androidx.compose.ui.graphics.ColorKt.Color(4280693530L)), new ColorPalette("contrast", "Alto contraste", androidx.compose.ui.graphics.ColorKt.Color(4278190080L), androidx.compose.ui.graphics.ColorKt.Color(4279505940L), androidx.compose.ui.graphics.ColorKt.Color(4294959437L), androidx.compose.ui.graphics.ColorKt.Color(4294944550L), androidx.compose.ui.graphics.ColorKt.Color(4294922834L), androidx.compose.ui.graphics.ColorKt.Color(4292269782L), androidx.compose.ui.graphics.ColorKt.Color(4280953386L))});
        // Starts on DARK. Setting another palette here changes what every getter below returns.
        themeState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(DARK, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public static final ColorPalette currentTheme() {
        return (ColorPalette) themeState.getValue();
    }

    /**
     * Getters of the current theme's colours: strong is its danger colour; surface is card.
     */
    public static final long muted() {
        return currentTheme().muted;
    }

    public static final long warning() {
        return currentTheme().warn;
    }

    public static final long getSurface() {
        return currentTheme().card;
    }

    public static final long accent() {
        return currentTheme().accent;
    }

    public static final long strong() {
        return currentTheme().danger;
    }
}
