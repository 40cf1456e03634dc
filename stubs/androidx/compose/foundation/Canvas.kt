// Stand-in for Compose foundation's Canvas: a canvas node keeping its draw block (not painted).
@file:JvmName("CanvasKt")

package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.emit

fun Canvas(modifier: Modifier, onDraw: (DrawScope) -> Any?, composer: Composer, changed: Int) =
    emit(composer, modifier, {
        role = "Canvas"
        drawBlocks.add(onDraw)
    })
