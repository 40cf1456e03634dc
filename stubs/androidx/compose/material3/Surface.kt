// Stand-in for Material 3's Surface: a node with its content composed inside it (its colour and
// shape are not painted).
@file:JvmName("SurfaceKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.emit

fun Surface(
    modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
    border: Any?, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
) = emit(composer, modifier, { role = "Surface" }) { content(it, 0) }
