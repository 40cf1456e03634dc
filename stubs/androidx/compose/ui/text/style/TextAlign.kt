// Stand-in for Compose UI text's TextAlign and TextDecoration: values kept, not rendered.
package androidx.compose.ui.text.style

class TextAlign private constructor(val value: Int) {
    companion object {
        val Center = TextAlign(3)
    }
}

class TextDecoration private constructor()
