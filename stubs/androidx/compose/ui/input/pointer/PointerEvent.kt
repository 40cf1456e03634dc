// Stand-in for Compose UI's PointerEvent: one pointer event and, when Android delivered it, the
// platform event behind it (through its internal event).
package androidx.compose.ui.input.pointer

class PointerEvent(val internalPointerEvent: InternalPointerEvent?)
