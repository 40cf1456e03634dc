// Stand-in for Compose foundation's vertical scrolling: the scroll state is remembered and the
// modifier kept by name (nothing is scrolled off: every child stays on the screen tree).
@file:JvmName("ScrollKt")

package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.with

fun rememberScrollState(initial: Int, composer: Composer, changed: Int, default: Int): ScrollState {
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = ScrollState(if (default and 1 != 0) 0 else initial)
        composer.updateRememberedValue(state)
    }
    return state as ScrollState
}

fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: Any?, reverseScrolling: Boolean): Modifier =
    modifier.with("verticalScroll")
