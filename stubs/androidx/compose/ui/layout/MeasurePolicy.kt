// Stand-in for Compose UI's MeasurePolicy. Nothing is measured here: a policy only names the
// layout (Row, Column, Box, ...) that the screen prints for its node.
package androidx.compose.ui.layout

interface MeasurePolicy {
    class Named(private val name: String) : MeasurePolicy {
        override fun toString() = name
    }
}
