/*
 * Provides a themed single-line outlined text field and two colors for its error state.
 * OutlinedInputField places the field in a Column and adds a padded message under it only while in
 * error. The caller owns the text, and edits reach it through onValueChange. The IME Next and Done
 * keys call onNext or onDone if given, and do nothing otherwise.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import typography.AppColors
import app.theme.Palette
import app.theme.errorMessageStyle
import app.theme.inputTextStyle

/**
 * accentColor paints the field's border and label in error. dividerColor colors the error message
 * text below the field.
 */
val accentColor = AppColors.error
val dividerColor = AppColors.errorText

/**
 * Single-line outlined text field with a label; shows [errorMessage] below it while [isError] is set.
 */
@Composable
fun OutlinedInputField(
    text: String,
    onValueChange: (String) -> Unit,
    label: String,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction,
    onNext: (() -> Unit)? = null,
    onDone: (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean,
    errorMessage: String?,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // remember keyed on the callback reuses the action lambda across recompositions until
        // onDone or onNext changes. A null callback yields an action that does nothing.
        val doneAction: KeyboardActionScope.() -> Unit = remember(onDone) { { onDone?.invoke() } }
        val nextAction: KeyboardActionScope.() -> Unit = remember(onNext) { { onNext?.invoke() } }
        // singleLine makes the IME action key run doneAction or nextAction, chosen by imeAction,
        // instead of inserting a newline. The 300.dp radius gets clamped to half the height, which
        // gives a pill shape. With isError set, the border uses accentColor whether focused or
        // not, and so does the focused label.
        OutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = MaterialTheme.typography.inputTextStyle,
            label = { Text(label) },
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            keyboardActions = KeyboardActions(onDone = doneAction, onNext = nextAction),
            singleLine = true,
            shape = RoundedCornerShape(300.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Palette.text,
                unfocusedTextColor = Palette.text,
                disabledTextColor = Palette.disabled,
                cursorColor = Palette.primary,
                focusedBorderColor = if (isError) accentColor else Palette.primary,
                unfocusedBorderColor = if (isError) accentColor else Palette.outline,
                disabledBorderColor = Palette.outline,
                errorBorderColor = accentColor,
                focusedLabelColor = if (isError) accentColor else Palette.primary,
                unfocusedLabelColor = Palette.label,
                disabledLabelColor = Palette.disabled,
                errorLabelColor = accentColor,
                disabledSupportingTextColor = Palette.hint,
            ),
        )
        // Both conditions must hold. isError with a null or blank message shows only the error
        // border. A message without isError shows nothing. The isNullOrBlank check also
        // smart-casts errorMessage to a non-null String for Text.
        if (isError && !errorMessage.isNullOrBlank()) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                color = dividerColor,
                style = MaterialTheme.typography.errorMessageStyle,
            )
        }
    }
}
