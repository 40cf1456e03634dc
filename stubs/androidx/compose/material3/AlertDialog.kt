// Stand-in for Material 3's AlertDialog: a dialog node with its icon, title, text and buttons
// composed inside it (no window). While it shows, it takes back presses through an
// OnBackPressedCallback on the activity's dispatcher and asks to be dismissed.
@file:JvmName("AndroidAlertDialog_androidKt")

package androidx.compose.material3

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.LocalContext

private class DialogBack(private val owner: OnBackPressedDispatcherOwner?) : OnBackPressedCallback(true), RememberObserver {
    var onDismissRequest: () -> Any? = {}
    override fun handleOnBackPressed() {
        onDismissRequest()
    }
    override fun onRemembered() {
        owner?.onBackPressedDispatcher?.addCallback(this)
    }
    override fun onForgotten() = remove()
    override fun onAbandoned() = remove()
}

fun AlertDialog(
    onDismissRequest: () -> Any?, confirmButton: (Composer, Int) -> Any?, modifier: Modifier?,
    dismissButton: ((Composer, Int) -> Any?)?, icon: ((Composer, Int) -> Any?)?, title: ((Composer, Int) -> Any?)?,
    text: ((Composer, Int) -> Any?)?, shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
    textContentColor: Long, tonalElevation: Float, properties: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
) {
    composer.startReplaceableGroup(-2108427043)
    var back = composer.rememberedValue()
    if (back === Composer.Empty) {
        back = DialogBack(composer.consume(LocalContext) as? OnBackPressedDispatcherOwner)
        composer.updateRememberedValue(back)
    }
    (back as DialogBack).onDismissRequest = onDismissRequest
    emit(composer, modifier, { role = "AlertDialog" }) { c ->
        icon?.invoke(c, 0)
        title?.invoke(c, 0)
        text?.invoke(c, 0)
        confirmButton(c, 0)
        dismissButton?.invoke(c, 0)
    }
    composer.endReplaceableGroup()
}
