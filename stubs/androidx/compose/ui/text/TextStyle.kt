// Stand-in for Compose UI text's TextStyle, TextAlign and TextDecoration: values kept, not rendered.
package androidx.compose.ui.text

class TextStyle

class TextLayoutResult
