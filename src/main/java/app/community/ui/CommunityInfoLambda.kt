package app.community.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.communityfeed.CommunityFeedUIModel
import app.ui.dimens.Dimens
import com.bralador.bralador.R
import typography.AppColors

/**
 * The info screen's three header entries: the image, the description and the member count. A null
 * room is handled in each.
 */
object CommunityInfoLambda {

    /**
     * The community's image area, full width and 192 high. The picture itself is not drawn:
     * Glide's Compose integration, which the first commit calls with room.image, is not served.
     */
    @Composable
    fun Image(room: CommunityFeedUIModel?) {
        Box(Modifier.fillMaxWidth().height(192.dp).background(AppColors.cardBackground))
    }

    /** The description as HTML text in a rounded box; a null room or description gives empty text. */
    @Composable
    fun Description(room: CommunityFeedUIModel?) {
        val padding = Dimens.contentPadding
        Spacer(Modifier.height(padding.dp))
        val description = room?.description ?: ""
        Text(HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
            Modifier.fillMaxWidth().padding(horizontal = padding.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(8.dp))
                .padding(Dimens.innerPadding.dp),
            color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
    }

    /** The member count; the spacers are drawn even when the room is null. A count of 0 still shows. */
    @Composable
    fun MembersCount(room: CommunityFeedUIModel?) {
        Spacer(Modifier.height(Dimens.topSpacing.dp))
        if (room != null) {
            val padding = Dimens.contentPadding
            Text(stringResource(R.string.community_info_group_members, room.membersCount),
                Modifier.fillMaxWidth().padding(horizontal = padding.dp),
                color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(Modifier.height(Dimens.bottomSpacing.dp))
    }
}
