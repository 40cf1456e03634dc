// Stand-in for Material 3's text fields: a field node showing its value (masked for a password
// field), with its label (and placeholder) composed inside it; typing into it gives the handler
// the new text.
@file:JvmName("OutlinedTextFieldKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.text.input.PasswordVisualTransformation

internal fun textField(
    value: String, onValueChange: (String) -> Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
    label: ((Composer, Int) -> Any?)?, placeholder: ((Composer, Int) -> Any?)?, composer: Composer,
    visualTransformation: Any? = null,
) = emit(composer, modifier, {
    role = "TextField"
    text = if (visualTransformation is PasswordVisualTransformation) visualTransformation.mask.toString().repeat(value.length) else value
    this.onValueChange = { onValueChange(it as String) }
    this.enabled = enabled && !readOnly
}) { c ->
    label?.let { emit(c, null, { role = "Label" }) { inner -> it(inner, 0) } }
    placeholder?.let { emit(c, null, { role = "Placeholder" }) { inner -> it(inner, 0) } }
}

fun OutlinedTextField(
    value: String, onValueChange: (String) -> Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
    textStyle: Any?, label: ((Composer, Int) -> Any?)?, placeholder: ((Composer, Int) -> Any?)?,
    leadingIcon: ((Composer, Int) -> Any?)?, trailingIcon: ((Composer, Int) -> Any?)?, prefix: ((Composer, Int) -> Any?)?,
    suffix: ((Composer, Int) -> Any?)?, supportingText: ((Composer, Int) -> Any?)?, isError: Boolean,
    visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int,
    minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?, composer: Composer, changed: Int, changed1: Int,
    changed2: Int, default: Int,
) = textField(value, onValueChange, modifier, enabled || default and 8 != 0, readOnly, label, placeholder, composer, visualTransformation)
