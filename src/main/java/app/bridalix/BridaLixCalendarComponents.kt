/*
 * Draws the community events calendar card in Compose: a section title above a rounded, clickable
 * row with a calendar icon, a label filling the remaining width and a right arrow.
 * showCalendarCard only forwards its click action to calendarCardContent, which passes it to the
 * row's clickable modifier, so the whole row, inner padding included, fires it. Sizes come from
 * Dimens, colors and text styles from AppColors and TextStyles.
 */
package app.bridalix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import com.bralador.bralador.R
import headers.SectionHeaders
import typography.AppColors
import typography.TextStyles

object BridaLixCalendarComponents {
    val iconSize = 30.dp

    @Composable
    fun showCalendarCard(function: () -> Unit) {
        calendarCardContent(function)
    }

    @Composable
    fun calendarCardContent(function: () -> Unit) {
        // Outer column holding the section title and the card
        Column(Modifier.fillMaxWidth()) {
            SectionHeaders.sectionTitle(TextStyles.title, stringResource(R.string.home_community_calendar))
            val horizontalPadding = Dimens.paddingHorizontal.dp
            val spacing = Dimens.spacingMedium.dp
            val shape = RoundedCornerShape(Dimens.cornerRadius.dp)
            // Modifier order matters: the first paddings space the card from the screen edges and
            // the title, background and clip then shape the card, clickable comes after the clip
            // so its ripple stays inside the rounded shape, and the last padding insets the
            // content within the tappable area.
            val rowModifier = Modifier
                .padding(horizontal = horizontalPadding)
                .padding(top = spacing, bottom = Dimens.spacingBottom.dp)
                .background(AppColors.cardBackground, shape)
                .clip(shape)
                .clickable(onClick = function)
                .padding(horizontal = horizontalPadding, vertical = Dimens.paddingVertical.dp)
            // Card row: icon, label and arrow
            Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
                // Color.Unspecified leaves the calendar drawable untinted, in its own colors.
                Icon(painterResource(R.drawable.ic_events_calendar),
                    stringResource(R.string.content_description_icon_community_events_calendar),
                    Modifier.size(iconSize), tint = Color.Unspecified)
                Spacer(Modifier.width(spacing))
                // Weight 1 gives the label all the width the two icons leave, which pushes the
                // arrow to the row's end.
                Text(stringResource(R.string.home_community_events_schedule), Modifier.weight(1.0f),
                    color = AppColors.textPrimary, style = TextStyles.bodyStyle(MaterialTheme.typography))
                Icon(painterResource(R.drawable.ic_profile_right_arrow),
                    stringResource(R.string.content_description_icon_community_events_calendar),
                    Modifier.padding(start = Dimens.spacingSmall.dp), tint = AppColors.iconTint)
            }
        }
    }
}
