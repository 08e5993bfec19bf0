/*
 * Draws an outlined text field by finding the String-valued OutlinedTextField at run time and
 * calling it with the caller's arguments.
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** material3 `OutlinedTextField(value: String, …)`, called with the caller's composer and its `$changed`/`$default` ints. */
object TextFields {
    /**
     * Resolved once, when the object is first used. single fails if no method, or more than one,
     * matches the name with a String first parameter, which leaves out overloads with another
     * first type.
     */
    private val outlinedTextField = Class.forName("androidx.compose.material3.OutlinedTextFieldKt").methods
        .single { it.name == "OutlinedTextField" && it.parameterTypes[0] == String::class.java }

    @JvmStatic
    fun textField(value: String?, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?,
                  label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?,
                  isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int,
                  minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?, composer: Composer, changed: Int, changed1: Int, changed2: Int,
                  default: Int) {
        try {
            // The static target takes null as its receiver. Arguments go in declaration order and
            // primitives are boxed, so this order must match the target's parameters exactly.
            outlinedTextField.invoke(null, value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon,
                trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
                maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1, changed2, default)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            // Rethrows the text field's own exception rather than the reflection wrapper.
            throw e.targetException
        }
    }
}
