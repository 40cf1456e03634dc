// Stand-in for Jetpack Compose's mutableFloatStateOf.
@file:JvmName("SnapshotFloatStateKt")
@file:JvmMultifileClass

package androidx.compose.runtime

fun mutableFloatStateOf(value: Float): MutableFloatState = FloatStateImpl(value)
