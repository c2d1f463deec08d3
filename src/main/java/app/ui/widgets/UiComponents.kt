/*
 * Builds the app's bottom-sheet UI in Compose, typically nested as ActionButton around SectionCard
 * around TitleText lines. ActionButton hosts a ModalBottomSheet with square top corners, the theme
 * background as both container and content colour, no tonal elevation and defaultContent as its
 * drag handle. SectionCard stacks its lines in a full-width padded column under an optional bold
 * centred title. TitleText draws one full-width, pill-clipped, clickable line of text. All spacing
 * comes from Dimens, read as dp.
 */
package app.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import typography.TextStyles

/**
 * The app's shared sheet pieces: a modal bottom sheet ([ActionButton]), a clickable line of text
 * in it ([TitleText]) and a titled section of such lines ([SectionCard]).
 */
object UiComponents {

    /** The sheet's drag handle; its own lambda is in no file, so the sheet shows none. */
    @JvmField
    val defaultContent: @Composable () -> Unit = {}

    /**
     * onClick becomes the sheet's onDismissRequest, so it runs when the sheet is swiped away or
     * tapped outside, not on a button press; the caller owns sheetState.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ActionButton(onClick: () -> Unit, sheetState: SheetState, content: @Composable ColumnScope.() -> Unit) {
        // contentColor is the background colour as well, so text placed here passes its own colour
        // (TitleText and SectionCard's title use onBackground).
        ModalBottomSheet(
            onDismissRequest = onClick,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp),
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.background,
            tonalElevation = 0.dp,
            dragHandle = defaultContent,
        ) {
            // The lines run in the sheet's ColumnScope and so stack vertically.
            content()
        }
    }

    /** [maxLines] is the text's alignment (3, centred, when left out). */
    @Composable
    fun TitleText(
        label: String,
        color: Color = MaterialTheme.colorScheme.onBackground,
        textStyle: TextStyle = TextStyles.bold16(MaterialTheme.typography),
        maxLines: TextAlign = TextAlign.Center,
        onClick: () -> Unit,
    ) {
        // Clipping before clickable keeps the ripple inside the pill shape, and padding after
        // clickable makes the 12 dp border part of the touch area.
        Text(
            label,
            Modifier.fillMaxWidth().clip(CircleShape).clickable(onClick = onClick).padding(Dimens.textPadding.dp),
            color = color,
            textAlign = maxLines,
            style = textStyle,
        )
    }

    /**
     * A null title skips both the title and its spacer, so the lines start at the top padding.
     */
    @Composable
    fun SectionCard(title: String?, content: @Composable ColumnScope.() -> Unit) {
        // Every child is 8 dp apart, so a title is followed by 8 dp, the 12 dp spacer, and another
        // 8 dp: 28 dp in all before the first line.
        Column(
            Modifier.fillMaxWidth().padding(Dimens.cardPadding.dp),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (title != null) {
                Text(
                    title,
                    Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = TextStyles.bold18(MaterialTheme.typography),
                )
                Spacer(Modifier.height(Dimens.textPadding.dp))
            }
            // The column centres children, but TitleText fills the width, so its own textAlign
            // decides where its text sits.
            content()
        }
    }
}
