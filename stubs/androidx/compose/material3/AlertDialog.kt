// Stand-in for Material 3's AlertDialog: a dialog node with its icon, title, text and buttons
// composed inside it (no window). Back asks it to be dismissed.
@file:JvmName("AndroidAlertDialog_androidKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

fun AlertDialog(
    onDismissRequest: () -> Any?, confirmButton: (Composer, Int) -> Any?, modifier: Modifier?,
    dismissButton: ((Composer, Int) -> Any?)?, icon: ((Composer, Int) -> Any?)?, title: ((Composer, Int) -> Any?)?,
    text: ((Composer, Int) -> Any?)?, shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
    textContentColor: Long, tonalElevation: Float, properties: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = emit(composer, modifier, {
    role = "AlertDialog"
    onDismiss = onDismissRequest
}) { c ->
    icon?.invoke(c, 0)
    title?.invoke(c, 0)
    text?.invoke(c, 0)
    confirmButton(c, 0)
    dismissButton?.invoke(c, 0)
}
