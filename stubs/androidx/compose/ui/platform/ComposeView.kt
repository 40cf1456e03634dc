// Stand-in for Compose UI's ComposeView: a View holding a composition whose nodes form the tree
// that is the screen here. setContent composes at once on the main thread; state writes recompose
// on the main looper. screen() prints the tree; click and type act on it as a person's touches.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.LocalMap
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.UiApplier
import androidx.lifecycle.LifecycleOwner

class ComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {
    val root = LayoutNode()
    private var composition: CompositionImpl? = null

    /** The parent composition would pass its locals down; here the host provides them all. */
    fun setParentCompositionContext(parent: CompositionContext?) {}

    fun setContent(content: (Composer, Int) -> Any?) {
        val composition = composition ?: CompositionImpl(UiApplier(root), hostLocals()).also { composition = it }
        composition.setContent(content)
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
    }

    private fun hostLocals(): CompositionLocalMap = LocalMap(
        mapOf(
            LocalContext to context,
            LocalView to this,
            LocalConfiguration to context.resources.configuration,
            LocalLifecycleOwner to (context as? LifecycleOwner),
        ),
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeComposition()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    /** The screen: the node tree as indented lines. */
    fun screen(): String = root.children.joinToString("") { it.print() }

    fun click(text: String) = root.click(text)

    fun type(label: String, text: String) = root.type(label, text)
}
