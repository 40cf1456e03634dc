// Stand-in for Compose foundation's Scroll.kt: rememberScrollState keeps one ScrollState per call
// site; verticalScroll is kept on the modifier chain by name (every child is on the screen, so
// nothing needs to scroll into view).
@file:JvmName("ScrollKt")

package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.with

fun rememberScrollState(initial: Int, composer: Composer, changed: Int, default: Int): ScrollState {
    composer.startReplaceableGroup(-1464256199)
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = ScrollState(if (default and 1 != 0) 0 else initial)
        composer.updateRememberedValue(state)
    }
    composer.endReplaceableGroup()
    return state as ScrollState
}

fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: Any?, reverseScrolling: Boolean): Modifier =
    modifier.with("verticalScroll")
