package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import app.ui.dimens.Sizes
import com.bralador.bralador.R
import typography.AppColors
import typography.Palette
import typography.TextStyles

/**
 * The app's shared composables: a labelled row ([LabeledButton]), the error and loading views, a
 * divider and a search field.
 */
object Components {
    /**
     * The search field's leading icon and a second cached slot; their own lambdas
     * (`ComposableUpdater` 15 and 16) are in no file, so they draw nothing.
     */
    @JvmField
    val cachedLambdaOne: @Composable () -> Unit = {}
    @JvmField
    val cachedLambdaTwo: @Composable () -> Unit = {}

    /**
     * A column holding a row of leading slot, title and trailing slot, with an optional divider
     * below. The leading slot is the back arrow, which runs onClick.
     */
    @Composable
    fun LabeledButton(
        modifier: Modifier = Modifier,
        text: String? = null,
        textAlign: TextAlign = TextAlign.Start,
        textStyle: TextStyle = TextStyles.bold16(MaterialTheme.typography),
        color: Color = Color.White,
        enabled: Boolean = true,
        onClick: () -> Unit,
        trailingContent: (@Composable () -> Unit)? = null,
        leadingContent: (@Composable () -> Unit)? = {
            // Tinted by the theme's icon colour (its LocalColors are in no file: AppColors' tint).
            Icon(painterResource(R.drawable.ic_arrow_left), null, Modifier.clickable(onClick = onClick), tint = AppColors.iconTint)
        },
        showDivider: Boolean = false,
    ) {
        // enabled's own row modifier (DispatchFunction1 kind 13 on a SemanticsLambda) is in no file.
        Column {
            Row(
                modifier.fillMaxWidth().background(color, RectangleShape).padding(Dimens.spacing.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (leadingContent != null) {
                    Box(Modifier.defaultMinSize(minHeight = Sizes.minTouchTarget.dp)) { leadingContent() }
                    Spacer(Modifier.width(Dimens.spacing.dp))
                }
                if (text != null) {
                    // Weight 1 gives the text all the free width, which pushes the trailing slot to the end.
                    Text(text, Modifier.weight(1f, fill = true), textAlign = textAlign, maxLines = 1, style = textStyle)
                    Spacer(Modifier.width(Dimens.spacing.dp))
                }
                if (trailingContent != null) {
                    Box(Modifier.defaultMinSize(minHeight = Sizes.minTouchTarget.dp)) { trailingContent() }
                }
            }
            if (showDivider) {
                Divider(Modifier.fillMaxWidth(), AppColors.divider)
            }
        }
    }

    /**
     * Full-size box with a centred column holding a message and a retry button. A null error, or
     * one with no message, shows something_went_wrong.
     */
    @Composable
    fun ErrorView(error: Throwable? = null, onRetry: () -> Unit) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                val message = error?.message ?: stringResource(R.string.something_went_wrong)
                Text(message, textAlign = TextAlign.Center, style = TextStyles.bodyStyle(MaterialTheme.typography))
                Spacer(Modifier.size(Dimens.spacing.dp))
                // The app's own text button is in no file: Material's button with the same text and click.
                Button(onClick = onRetry) { Text(stringResource(R.string.retry)) }
            }
        }
    }

    /** Progress indicator of size 56, centred in a box that fills the available space. */
    @Composable
    fun LoadingView() {
        Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(Modifier.size(56.dp).align(Alignment.Center))
        }
    }

    @Composable
    fun Divider(modifier: Modifier = Modifier, color: Color = Palette.dividerDefault, thickness: Float = 1f) {
        HorizontalDivider(modifier, thickness.dp, color)
    }

    /**
     * Text field with a rounded background and a border; it asks for focus through a remembered
     * requester. The trailing icon's lambda (value, onTrailingClick) is in no file, so it has none.
     */
    @Composable
    fun SearchField(modifier: Modifier, value: String, placeholder: String?, onValueChange: (String) -> Unit, onTrailingClick: () -> Unit) {
        val focusRequester = remember { FocusRequester() }
        val shape = RoundedCornerShape(30.dp)
        TextField(
            value,
            onValueChange,
            modifier.background(AppColors.fieldBackground, shape).border(2.dp, AppColors.fieldBorder, shape).fillMaxWidth()
                .focusRequester(focusRequester).heightIn(min = 34.dp),
            textStyle = TextStyles.bodyStyle(MaterialTheme.typography).copy(color = MaterialTheme.colorScheme.onSurface),
            placeholder = {
                Text(placeholder ?: "", color = AppColors.placeholder, style = TextStyles.bodyStyle(MaterialTheme.typography))
            },
            leadingIcon = cachedLambdaOne,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )
        LaunchedEffect(null) { focusRequester.requestFocus() }
    }
}
