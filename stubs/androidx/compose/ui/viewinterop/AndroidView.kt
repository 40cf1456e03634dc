// Stand-in for Compose UI's AndroidView: the View the factory makes (once) is added to the host
// ComposeView while the node stays in the composition, so it is attached to the window (its
// posts run) and removed when it leaves; the node shows the view's class name. update runs on
// every pass. Nothing is measured or drawn.
@file:JvmName("AndroidView_androidKt")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

private class HostedView(val host: ViewGroup?, val view: View) : RememberObserver {
    override fun onRemembered() {
        (view.parent as? ViewGroup)?.removeView(view)
        host?.addView(view)
    }
    override fun onForgotten() {
        host?.removeView(view)
    }
    override fun onAbandoned() = onForgotten()
}

@Suppress("UNCHECKED_CAST")
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier?, update: ((T) -> Any?)?, composer: Composer, changed: Int, default: Int) {
    composer.startReplaceableGroup(-1783766393)
    var hosted = composer.rememberedValue()
    if (hosted === Composer.Empty) {
        hosted = HostedView(composer.consume(LocalView) as? ViewGroup, factory(composer.consume(LocalContext)))
        composer.updateRememberedValue(hosted)
    }
    val view = (hosted as HostedView).view as T
    emit(composer, modifier, {
        role = "AndroidView"
        description = view.javaClass.simpleName
    })
    if (default and 4 == 0) update?.invoke(view)
    composer.endReplaceableGroup()
}
