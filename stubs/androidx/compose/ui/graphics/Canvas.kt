// Stand-in for Compose UI's graphics Canvas: a draw block saves and restores it around a rotated
// drawing. Nothing is painted, so both do nothing.
package androidx.compose.ui.graphics

interface Canvas {
    fun save() {}

    fun restore() {}
}
