// Stand-in for Compose UI's InternalPointerEvent: the input event a PointerEvent was made from.
package androidx.compose.ui.input.pointer

class InternalPointerEvent(val pointerInputEvent: PointerInputEvent)
