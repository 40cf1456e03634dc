// Stand-in for Material 3's Card: a card node with its content (a column) composed inside it.
@file:JvmName("CardKt")

package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.emit

fun Card(
    modifier: Modifier?, shape: Shape?, colors: Any?, elevation: Any?, border: Any?,
    content: (ColumnScope, Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
) = emit(composer, modifier, { role = "Card" }) { content(ColumnScopeInstance, it, 0) }
