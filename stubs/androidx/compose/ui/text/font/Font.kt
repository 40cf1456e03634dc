// Stand-in for Compose UI text's FontWeight, FontStyle and FontFamily: values kept, not rendered.
package androidx.compose.ui.text.font

class FontWeight(val weight: Int) {
    companion object {
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
    }
}

class FontStyle private constructor()

open class FontFamily private constructor() {
    companion object {
        val Monospace = object : FontFamily() {}
    }
}
