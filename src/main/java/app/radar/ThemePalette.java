/*
 * Defines three colour palettes and keeps the selected one in a Compose snapshot state that starts
 * as DARK. The getters read that state on each call, so composables that read them are recomposed
 * when a different palette is stored.
 */
package app.radar;

import androidx.compose.runtime.MutableState;

import java.util.List;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.collections.CollectionsKt;

public abstract class ThemePalette {
    public static final List ALL;
    public static final ColorPalette DARK;
    public static final MutableState themeState;

    static {
        // DARK is built first because ALL and themeState both refer to it; each colour is given to
        // ColorKt.Color as a long.
        DARK = new ColorPalette("dark", "Oscuro", ColorKt.Color(4278849300L), ColorKt.Color(4279376418L), ColorKt.Color(4280869060L), ColorKt.Color(4294953308L), ColorKt.Color(4294929259L), ColorKt.Color(4287275184L), ColorKt.Color(4279974468L));
        // ALL lists the palettes in the order dark, camo, contrast, each with an id and a display
        // label.
        ALL = CollectionsKt.listOf(new ColorPalette[]{DARK, new ColorPalette("camo", "Camuflaje", ColorKt.Color(4279112457L), ColorKt.Color(4279771151L), ColorKt.Color(4287615311L), ColorKt.Color(4292457018L), ColorKt.Color(4293027643L), ColorKt.Color(4288325766L), ColorKt.Color(4280693530L)), new ColorPalette("contrast", "Alto contraste", ColorKt.Color(4278190080L), ColorKt.Color(4279505940L), ColorKt.Color(4294959437L), ColorKt.Color(4294944550L), ColorKt.Color(4294922834L), ColorKt.Color(4292269782L), ColorKt.Color(4280953386L))});
        // With structural equality, storing a palette equal to the current one does not count as a
        // change.
        themeState = SnapshotStateKt.mutableStateOf(DARK, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static final ColorPalette currentTheme() {
        // The cast holds as long as only ColorPalette values are stored in themeState.
        return (ColorPalette) themeState.getValue();
    }

    /** Getters of the current theme's colours. */
    public static final long muted() {
        return currentTheme().muted;
    }

    public static final long warning() {
        return currentTheme().warn;
    }

    public static final long card() {
        return currentTheme().card;
    }

    public static final long accent() {
        return currentTheme().accent;
    }

    public static final long danger() {
        return currentTheme().danger;
    }
}
