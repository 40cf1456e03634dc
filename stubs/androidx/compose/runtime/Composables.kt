// Stand-in for Jetpack Compose's Composables.kt helpers called by generated layout code.
@file:JvmName("ComposablesKt")

package androidx.compose.runtime

fun invalidApplier(): Unit = throw IllegalStateException("Invalid applier")
