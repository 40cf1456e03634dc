// Stand-in for Compose foundation's LazyColumn and LazyListScope: the content lambda lists the
// items, and every item is composed (nothing is scrolled off), each in a group of its key.
@file:JvmName("LazyDslKt")

package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

interface LazyListScope {
    fun item(key: Any?, contentType: Any?, content: (LazyItemScope, Composer, Int) -> Any?)
    fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: (LazyItemScope, Int, Composer, Int) -> Any?)
}

private object ItemScope : LazyItemScope

private class ListContent : LazyListScope {
    val items = ArrayList<Pair<Any?, (Composer) -> Any?>>()

    override fun item(key: Any?, contentType: Any?, content: (LazyItemScope, Composer, Int) -> Any?) {
        items.add(key to { c -> content(ItemScope, c, 0) })
    }

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: (LazyItemScope, Int, Composer, Int) -> Any?) {
        for (i in 0 until count) items.add(key?.invoke(i) to { c -> itemContent(ItemScope, i, c, 0) })
    }
}

fun LazyColumn(
    modifier: Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
    horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: (LazyListScope) -> Any?,
    composer: Composer, changed: Int, default: Int,
) = emit(composer, modifier, { role = "LazyColumn" }) { c ->
    val list = ListContent().also { content(it) }
    list.items.forEachIndexed { index, (key, item) ->
        c.startMovableGroup(-1, key ?: index)
        item(c)
        c.endMovableGroup()
    }
}
