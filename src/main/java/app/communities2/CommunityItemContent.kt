package app.communities2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import typography.AppColors

/**
 * An action card's content: the icon in the middle and the label in a translucent strip along the
 * bottom. The icon's content description is the label, so it matches the visible text.
 */
class CommunityItemContent(val iconResId: Int, val labelResId: Int) {
    @Composable
    operator fun invoke() {
        // Outer box filling the card
        Box(Modifier.fillMaxSize()) {
            // Only the bottom padding applies (the first commit's icon padding; spacingMedium stands in).
            Icon(painterResource(iconResId), stringResource(labelResId),
                Modifier.align(Alignment.Center).padding(bottom = Dimens.spacingMedium.dp).size(CommunityComponents.iconSize.dp),
                tint = Color.Unspecified)
            // Label box with a translucent background
            Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(CommunityComponents.labelHeight.dp)
                .background(AppColors.cardBackground.copy(alpha = 0.7f)), contentAlignment = Alignment.CenterStart) {
                Text(stringResource(labelResId), Modifier.padding(start = Dimens.spacingLarge.dp), color = AppColors.textPrimary,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
            }
        }
    }
}
