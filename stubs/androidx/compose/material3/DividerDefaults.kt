// Stand-in for Material 3's DividerDefaults: a divider's thickness (1 dp) and its colour, a grey
// (the dark scheme's outline variant).
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object DividerDefaults {
    @JvmStatic val Thickness: Float = 1f

    @JvmStatic fun getColor(composer: Composer, changed: Int): Long = Color(0xFF49454F)
}
