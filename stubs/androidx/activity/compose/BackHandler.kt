// Stand-in for activity-compose's BackHandler: while the composable stays in the composition (and
// is enabled), a back press on the activity's OnBackPressedDispatcher runs the newest onBack.
@file:JvmName("BackHandlerKt")

package androidx.activity.compose

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.platform.LocalContext

private class BackCallback(private val owner: OnBackPressedDispatcherOwner?) : OnBackPressedCallback(true), RememberObserver {
    var onBack: () -> Any? = {}
    override fun handleOnBackPressed() {
        onBack()
    }
    override fun onRemembered() {
        owner?.onBackPressedDispatcher?.addCallback(this)
    }
    override fun onForgotten() = remove()
    override fun onAbandoned() = remove()
}

fun BackHandler(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int, default: Int) {
    composer.startReplaceableGroup(-361453782)
    var callback = composer.rememberedValue()
    if (callback === Composer.Empty) {
        callback = BackCallback(composer.consume(LocalContext) as? OnBackPressedDispatcherOwner)
        composer.updateRememberedValue(callback)
    }
    (callback as BackCallback).onBack = onBack
    callback.isEnabled = enabled || default and 1 != 0
    composer.endReplaceableGroup()
}
