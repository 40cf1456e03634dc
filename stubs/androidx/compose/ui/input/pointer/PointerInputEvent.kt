// Stand-in for Compose UI's PointerInputEvent: the Android MotionEvent it came from, if any.
package androidx.compose.ui.input.pointer

import android.view.MotionEvent

class PointerInputEvent(val motionEvent: MotionEvent?)
