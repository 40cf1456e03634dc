// Stand-in for activity-compose's setContent: puts a ComposeView in the activity and composes the
// content in it.
@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView

@JvmOverloads
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: (Composer, Int) -> Unit) {
    val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
    val view = existing ?: ComposeView(this).also { setContentView(it) }
    view.setContent(content)
}
