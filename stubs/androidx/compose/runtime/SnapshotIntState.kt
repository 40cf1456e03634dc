// Stand-in for Jetpack Compose's mutableIntStateOf.
@file:JvmName("SnapshotIntStateKt")
@file:JvmMultifileClass

package androidx.compose.runtime

fun mutableIntStateOf(value: Int): MutableIntState = IntStateImpl(value)
