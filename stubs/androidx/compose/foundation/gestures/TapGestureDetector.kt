// Stand-in for Compose foundation's detectTapGestures: the stand-in has no pointer events (nothing
// is measured, a run clicks texts), so the detector only waits until its pointerInput block ends.
@file:JvmName("TapGestureDetectorKt")

package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.awaitCancellation

suspend fun detectTapGestures(
    scope: PointerInputScope, onDoubleTap: ((Offset) -> Any?)?, onLongPress: ((Offset) -> Any?)?, onPress: Any?,
    onTap: ((Offset) -> Any?)?,
): Unit = awaitCancellation()
