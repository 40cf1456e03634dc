// Stand-in for Compose UI's semantics Role: the kind of control a node is, kept by value.
package androidx.compose.ui.semantics

class Role private constructor(val value: Int) {
    override fun toString() = "Role($value)"

    companion object {
        val Switch = Role(2)
    }
}
