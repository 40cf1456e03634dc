// Stand-in for Jetpack Compose's mutableLongStateOf.
@file:JvmName("SnapshotLongStateKt")
@file:JvmMultifileClass

package androidx.compose.runtime

fun mutableLongStateOf(value: Long): MutableLongState = LongStateImpl(value)
