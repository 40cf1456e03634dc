// Stand-in for Compose UI's TextUnit helpers: a size in sp, packed in a Long (the float's bits).
@file:JvmName("TextUnitKt")

package androidx.compose.ui.unit

val Int.sp: Long get() = this.toFloat().toRawBits().toLong() or (1L shl 32)
val Float.sp: Long get() = this.toRawBits().toLong() or (1L shl 32)
val Double.sp: Long get() = this.toFloat().sp
