// Stand-in for Material 3's MaterialTheme: composes its content under the given colour scheme,
// which the stand-in composables do not read (nothing is painted).
@file:JvmName("MaterialThemeKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer

fun MaterialTheme(colorScheme: ColorScheme?, shapes: Any?, typography: Any?, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int) {
    composer.startReplaceableGroup(-2127166334)
    content(composer, changed shr 9 and 14)
    composer.endReplaceableGroup()
}
