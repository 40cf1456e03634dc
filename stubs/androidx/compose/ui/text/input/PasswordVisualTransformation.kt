// Stand-in for Compose UI's PasswordVisualTransformation: marks a text field whose value is shown
// masked, one mask character per typed character.
package androidx.compose.ui.text.input

class PasswordVisualTransformation @JvmOverloads constructor(val mask: Char = '\u2022')
