package app.community.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.communityfeed.CommunityFeedUIModel
import app.ui.dimens.Dimens
import app.ui.dimens.Sizes
import app.users.similarity.UserAndSimilarity
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.users.models.SimilarityUser
import com.bralador.bralador.managers.server.users.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import logging.LogFacade
import pagingcompose.collectAsPagedItems
import typography.AppColors
import typography.TextStyles

/**
 * Composable screens and rows for a community's info screen: the community's image, description
 * and member count, its members (paged), and leaving it through the options sheet and a
 * confirmation dialog.
 */
object CommunityComponents {

    @Composable
    fun CommunityLeaveScreen(
        logger: LogFacade,
        community: CommunityFeedUIModel?,
        onBack: () -> Unit,
        onLeaveClicked: () -> Unit,
        onLeaveCanceled: () -> Unit,
        onLeaveConfirmed: () -> Unit,
        members: Flow<PagingData<UserAndSimilarity>>,
        onlineMembers: StateFlow<Set<String>>,
        onUserClick: (String, String) -> Unit,
    ) {
        val items = collectAsPagedItems(members)
        val online by onlineMembers.collectAsState()
        // The local dialog flag is created once and starts hidden.
        val showDialog = remember { mutableStateOf(false) }
        if (showDialog.value) {
            // Dismissing hides the dialog first, then reports the cancel.
            AlertDialog(
                onDismissRequest = { showDialog.value = false; onLeaveCanceled() },
                confirmButton = { TextButton(onClick = onLeaveConfirmed) { Text(stringResource(R.string.leave_label)) } },
                dismissButton = {
                    TextButton(onClick = { showDialog.value = false; onLeaveCanceled() }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                },
                text = { Text(stringResource(R.string.are_you_sure_you_want_to_leave)) },
            )
        }
        BackHandler(onBack = onBack)
        val context = LocalContext.current
        // Keyed on the load states: a failed load shows a toast and logs its error.
        LaunchedEffect(items.loadStates) {
            val states = items.loadStates
            if (states.hasError) {
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                val error = listOf(states.refresh, states.append, states.prepend).filterIsInstance<LoadState.Error>()
                    .firstOrNull()?.error
                logger.logThrowable(error ?: Throwable(context.getString(R.string.something_went_wrong)))
            }
        }
        Scaffold(
            topBar = { CommunityTopBar(community, onBack, onLeaveClicked, showDialog) },
            contentWindowInsets = WindowInsets.systemBars,
        ) { padding ->
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                // The three header entries come before the spacer and member items, in this order.
                item { CommunityInfoLambda.Image(community) }
                item { CommunityInfoLambda.Description(community) }
                item { CommunityInfoLambda.MembersCount(community) }
                item { Spacer(Modifier.height(8.dp)) }
                items(items.itemCount) { index ->
                    // Items that are not loaded yet render nothing
                    val member = items[index] ?: return@items
                    MemberRow(member.user, member.similarity, member.user.id in online, onUserClick)
                }
                item { Spacer(Modifier.height(8.dp)) }
                // A trailing progress entry while the first page or the next one loads.
                if (items.loadStates.refresh is LoadState.Loading || items.loadStates.append is LoadState.Loading) {
                    item {
                        Box(Modifier.fillMaxWidth().padding(Dimens.spacingLg.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    }

    /**
     * The title row: back, the community's title (empty when there is none) and the options menu.
     * Guess (its trailing content is not in the first commit): the menu's leave option reports the
     * click and shows the confirmation dialog.
     */
    @Composable
    private fun CommunityTopBar(community: CommunityFeedUIModel?, onBack: () -> Unit, onLeaveClicked: () -> Unit,
                                showDialog: MutableState<Boolean>) {
        Row(Modifier.fillMaxWidth().padding(vertical = Dimens.spacingSm.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_back), null,
                Modifier.clickable(onClick = onBack).padding(Dimens.spacingLg.dp), tint = AppColors.iconTint)
            Text(community?.title ?: "", Modifier.weight(1f), style = TextStyles.title, maxLines = 1,
                overflow = TextOverflow.Ellipsis)
            if (community != null) MemberOptionsMenu { onLeaveClicked(); showDialog.value = true }
        }
    }

    /**
     * One member entry shows an avatar, the name with an optional badge, a caption with the first
     * positive shared count, and a chevron. Tapping the row calls onClick with the user's id and name.
     */
    @Composable
    fun MemberRow(user: User, similarityUser: SimilarityUser?, online: Boolean, onClick: (String, String) -> Unit) {
        // The caption pair is computed for the given similarity and kept until it changes.
        val pair = remember(similarityUser) {
            // First positive similarity count wins: steps, then life challenges, then connections
            when {
                similarityUser == null -> null
                similarityUser.matchingSteps > 0 -> R.plurals.community_info_shared_steps to similarityUser.matchingSteps
                similarityUser.matchingLifeChallenges > 0 ->
                    R.plurals.community_info_shared_experiences to similarityUser.matchingLifeChallenges
                similarityUser.mutualConnections > 0 ->
                    R.plurals.community_info_shared_connections to similarityUser.mutualConnections
                // When no count is positive the pair stays null, which yields an empty caption.
                else -> null
            }
        }
        // Horizontal padding is applied before the background, so the background is inset.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingXl.dp)
                .background(MaterialTheme.colorScheme.surface)
                .padding(Dimens.spacingLg.dp)
                .clickable { onClick(user.id, user.getDisplayName()) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MemberAvatar(user, online)
            Spacer(Modifier.width(Dimens.spacingMd.dp))
            // Weight 1 lets the text column take all the width left after the avatar and chevron.
            Column(Modifier.weight(1f)) {
                Row {
                    Text(user.getDisplayName(), color = AppColors.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis,
                        style = TextStyles.nameStyle(MaterialTheme.typography))
                    Spacer(Modifier.height(Dimens.spacingSm.dp).width(Dimens.spacingXs.dp))
                    val badge = user.badge
                    if (badge != null) {
                        Text(stringResource(badge.badgeNameStringRes),
                            Modifier.background(badge.badgeBackgroundColorCompose, RoundedCornerShape(Dimens.spacingMd.dp))
                                .padding(horizontal = Dimens.spacingMd.dp, vertical = Dimens.spacingXxs.dp),
                            color = badge.badgeTextColorCompose, style = TextStyles.badgeStyle(MaterialTheme.typography))
                    }
                }
                // The caption text is empty, not omitted, when no count applies. The count both
                // picks the plural form and is the format argument.
                val caption = if (pair != null) pluralStringResource(pair.first, pair.second, pair.second) else ""
                Text(caption, color = AppColors.textSecondary, maxLines = 1, overflow = TextOverflow.Ellipsis,
                    style = TextStyles.captionStyle(MaterialTheme.typography))
            }
            Icon(painterResource(R.drawable.ic_chevron_right), stringResource(R.string.content_description_chevron),
                Modifier.size(Dimens.spacingXl.dp), tint = AppColors.iconSecondary)
        }
    }

    /**
     * The member's avatar: a circle in the badge's colour (else the user's representing colour)
     * with the name's initial, and a dot while the member is online. The picture itself is not
     * drawn: Glide's Compose integration, which the first commit calls, is not served.
     */
    @Composable
    private fun MemberAvatar(user: User, online: Boolean) {
        val color = user.badge?.avatarBackgroundColorCompose
            ?: user.representingColor?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
            ?: AppColors.iconTint
        Box(Modifier.size(Sizes.avatar.dp)) {
            Box(Modifier.fillMaxSize().background(color, CircleShape), contentAlignment = Alignment.Center) {
                Text(user.getDisplayName().take(1), color = Color.White)
            }
            if (online) Box(Modifier.size(Dimens.spacingMd.dp).align(Alignment.BottomEnd).background(AppColors.online, CircleShape))
        }
    }

    /**
     * Modal sheet shown while visible is true. Dismissal reports false through onVisibleChange, and
     * the sheet's one option (leave) hides it before calling onLeave.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ExpandableSheet(visible: Boolean, onVisibleChange: (Boolean) -> Unit, onLeave: () -> Unit) {
        if (!visible) return
        ModalBottomSheet(
            onDismissRequest = { onVisibleChange(false) },
            modifier = Modifier.background(AppColors.sheetBackground).navigationBarsPadding(),
        ) {
            Row(
                Modifier.fillMaxWidth().clickable { onVisibleChange(false); onLeave() }.padding(Dimens.spacingLg.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painterResource(R.drawable.ic_leave_group),
                    stringResource(R.string.content_description_leave_community_options_icon), tint = AppColors.iconTint)
                Spacer(Modifier.width(Dimens.spacingMd.dp))
                Text(stringResource(R.string.leaveGroup), color = AppColors.textPrimary)
            }
        }
    }

    /**
     * Three-dot icon that opens the options sheet. The open flag lives here and starts hidden.
     */
    @Composable
    fun MemberOptionsMenu(onLeave: () -> Unit) {
        val open = remember { mutableStateOf(false) }
        Box {
            Icon(painterResource(R.drawable.ic_three_dots_option), stringResource(R.string.content_description_community_options_icon),
                Modifier.clickable { open.value = true }.padding(horizontal = Dimens.spacingSm.dp), tint = AppColors.iconTint)
            ExpandableSheet(open.value, { open.value = it }, onLeave)
        }
    }

    /** Full-width box holding one divider centered in it. */
    @Composable
    fun DividerRow() {
        Box(Modifier.fillMaxWidth()) {
            Divider(Modifier.align(Alignment.Center))
        }
    }
}
