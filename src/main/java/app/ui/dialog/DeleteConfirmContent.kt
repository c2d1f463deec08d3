package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.widgets.UiComponents
import com.bralador.bralador.R
import typography.TypographyStyles

/**
 * The delete confirmation's sheet content: a titled section whose two lines confirm (in the
 * destructive colour) and cancel. The callbacks pass unchanged to the two lines.
 */
@Composable
fun DeleteConfirmContent(onConfirm: () -> Unit, onCancel: () -> Unit) {
    UiComponents.SectionCard(stringResource(R.string.group_message_delete_delete_confirmation_title)) {
        UiComponents.TitleText(stringResource(R.string.group_message_delete_message), TypographyStyles.destructive, onClick = onConfirm)
        UiComponents.TitleText(stringResource(R.string.cancel), onClick = onCancel)
    }
}
