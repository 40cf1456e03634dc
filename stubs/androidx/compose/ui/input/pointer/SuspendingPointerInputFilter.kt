// Stand-in for Compose UI's pointerInput modifier: its node keeps the block, not run. Nothing is
// measured, so there is no point to tap; a run acts on the screen by clicking texts.
@file:JvmName("SuspendingPointerInputFilterKt")

package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.with
import kotlin.coroutines.Continuation

fun pointerInput(modifier: Modifier, keys: Array<Any?>, block: Function2<PointerInputScope, Continuation<Unit>, Any?>): Modifier =
    modifier.with("pointerInput") { pointerBlocks.add(block) }
