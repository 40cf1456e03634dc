// Stand-in for Compose UI's Path() factory: a new, empty AndroidPath.
@file:JvmName("AndroidPath_androidKt")

package androidx.compose.ui.graphics

fun Path(): Path = AndroidPath()
