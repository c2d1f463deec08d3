package headers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens

/** A home section's title (missing from the first commit): the text in the given style, padded as the section's card. */
object SectionHeaders {
    @Composable
    fun sectionTitle(style: TextStyle, text: String) {
        Text(text, Modifier.padding(horizontal = Dimens.paddingHorizontal.dp), style = style)
    }
}
