package ui.community

import android.net.Uri
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import app.communityfeed.CommunityFeedPostMessageUI
import app.communityfeed.CommunityFeedTutorialStep
import app.communityfeed.CommunityFeedUIModel
import ui.community.message.MessageMediaChecks
import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageReportBody
import com.bralador.bralador.managers.server.chat.models.rooms.RoomContextResponse
import com.bralador.bralador.managers.server.users.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import logging.LogFacade
import pagingcompose.PagedItems
import pagingcompose.collectAsPagedItems
import typography.AppColors

/**
 * Reads every state holder, remembers the two sheet flags, the selected item and the selected id,
 * and hands plain values and callbacks to OnboardingPage. (Mended from decompiled Compose into
 * calls by the library's names; the change masks are Compose's own again.) The message actions and
 * options sheets (`ItemActionsSheet`, `ItemOptionsSheet`) and the effects' bodies that scroll to a
 * pinned or linked post are in no file and are not drawn.
 */
@Composable
fun OnboardingScreen(
    logger: LogFacade,
    showLoading: Boolean,
    isOwner: Boolean,
    userState: StateFlow<User?>,
    bodyState: StateFlow<Boolean>,
    communityState: StateFlow<CommunityFeedUIModel?>,
    stepState: StateFlow<CommunityFeedTutorialStep>,
    introState: StateFlow<Set<String>?>,
    onOpen: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    pagingFlow: Flow<PagingData<CommunityFeedPostMessageUI>>,
    contentSlot: StateFlow<String?>,
    onRetry: () -> Unit,
    isEnabled: Boolean,
    expanded: Boolean,
    showFooter: Boolean,
    pendingState: StateFlow<CommunityFeedPostMessageUI?>,
    onSubmit: (CommunityFeedPostMessageUI, Boolean) -> Unit,
    onSelect: (String) -> Unit,
    formatter: DateManager,
    roomState: StateFlow<RoomContextResponse?>,
    membersState: StateFlow<Boolean>,
    onAction6: () -> Unit,
    onAction7: () -> Unit,
    onAction8: () -> Unit,
    onAction9: (CommunityFeedPostMessageUI) -> Unit,
    onAction10: (CommunityFeedPostMessageUI) -> Unit,
    onAction11: (CommunityFeedPostMessageUI) -> Unit,
    onAction12: (CommunityFeedPostMessageUI) -> Unit,
    onAction13: (CommunityFeedPostMessageUI) -> Unit,
    onAction14: (CommunityFeedPostMessageUI) -> Unit,
    onAction15: (String) -> Unit,
    onAction16: (String, CommunityFeedPostMessageUI) -> Unit,
    onAction17: (ReactionType, CommunityFeedPostMessageUI) -> Unit,
    onAction18: (CommunityFeedPostMessageUI) -> Unit,
    onAction19: (CommunityFeedPostMessageUI) -> Unit,
    onAction20: (CommunityFeedPostMessageUI) -> Unit,
    onAction21: (CommunityFeedPostMessageUI) -> Unit,
    onAction22: (CommunityFeedPostMessageUI, MessageReportBody.ReportReason) -> Unit,
    onAction23: (String, SessionAction) -> Unit,
    onAction24: (CommunityFeedPostMessageUI) -> Unit,
    onAction25: () -> Unit,
    onAction26: () -> Unit,
) {
    val showActionsSheet = remember { mutableStateOf(false) }
    val showOptionsSheet = remember { mutableStateOf(false) }
    val selectedItem = remember { mutableStateOf<CommunityFeedPostMessageUI?>(null) }
    val community by communityState.collectAsState()
    val pagingItems = collectAsPagedItems(pagingFlow)
    val pending by pendingState.collectAsState()
    val user by userState.collectAsState()
    val body by bodyState.collectAsState()
    val room by roomState.collectAsState()
    val step by stepState.collectAsState()
    val members by membersState.collectAsState()
    val intro by introState.collectAsState()
    val listState = rememberLazyListState()
    val selectedId = remember { mutableStateOf<String?>(null) }
    // A pinned post's id is remembered when it is selected, then handed on.
    val selectHandler = remember(onSelect) { { id: String -> selectedId.value = id; onSelect(id) } }
    val showActionsHandler = remember(onAction19) { { post: CommunityFeedPostMessageUI -> selectedItem.value = post; showActionsSheet.value = true; onAction19(post) } }
    val showOptionsHandler = remember(onAction21) { { post: CommunityFeedPostMessageUI -> selectedItem.value = post; showOptionsSheet.value = true; onAction21(post) } }
    OnboardingPage(
        showLoading, isOwner, user, body, intro, community, step, onConfirm, onDismiss,
        pagingItems, listState, isEnabled, expanded, showFooter, pending, onSubmit,
        selectHandler, formatter, room, members, onAction6, onAction7, onAction8,
        onAction26, onAction24, onAction9, onAction10, onAction11, onAction12, onAction13, onAction14, onAction15,
        onAction16, onAction17, onAction18, showActionsHandler, showOptionsHandler, onAction23, onAction25,
    )
    // Once the posts and the community have loaded, the tutorial starts if it is due.
    val loaded = pagingItems.itemCount > 0 && community != null
    LaunchedEffect(loaded) {
        if (loaded) onOpen()
    }
}

/**
 * Takes already unwrapped values and builds the tutorial's tooltip, the top bar, the new-post
 * button and the page body. The Scaffold's three slots (the first commit's `j_2` and `k` lambdas)
 * are in no file: they are written from the arguments they are handed, the community's title with
 * its info and close actions, the new-post button, and the posts.
 */
@Composable
fun OnboardingPage(
    showLoading: Boolean,
    isOwner: Boolean,
    user: User?,
    bodyFlag: Boolean,
    intro: Set<String>?,
    community: CommunityFeedUIModel?,
    step: CommunityFeedTutorialStep,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    pagingItems: PagedItems<CommunityFeedPostMessageUI>,
    listState: LazyListState,
    isEnabled: Boolean,
    expanded: Boolean,
    showFooter: Boolean,
    pendingItem: CommunityFeedPostMessageUI?,
    onSubmit: (CommunityFeedPostMessageUI, Boolean) -> Unit,
    onSelect: (String) -> Unit,
    formatter: DateManager,
    room: RoomContextResponse?,
    hasMembers: Boolean,
    onAction6: () -> Unit,
    onAction7: () -> Unit,
    onAction8: () -> Unit,
    onAction26: () -> Unit,
    onAction24: (CommunityFeedPostMessageUI) -> Unit,
    onAction9: (CommunityFeedPostMessageUI) -> Unit,
    onAction10: (CommunityFeedPostMessageUI) -> Unit,
    onAction11: (CommunityFeedPostMessageUI) -> Unit,
    onAction12: (CommunityFeedPostMessageUI) -> Unit,
    onAction13: (CommunityFeedPostMessageUI) -> Unit,
    onAction14: (CommunityFeedPostMessageUI) -> Unit,
    onAction15: (String) -> Unit,
    onAction16: (String, CommunityFeedPostMessageUI) -> Unit,
    onAction17: (ReactionType, CommunityFeedPostMessageUI) -> Unit,
    onAction18: (CommunityFeedPostMessageUI) -> Unit,
    onShowActions: (CommunityFeedPostMessageUI) -> Unit,
    onShowOptions: (CommunityFeedPostMessageUI) -> Unit,
    onAction23: (String, SessionAction) -> Unit,
    onAction25: () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        Scaffold(
            topBar = {
                Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(community?.title.orEmpty(), Modifier.weight(1f).clickable(onClick = onAction8), style = MaterialTheme.typography.titleMedium)
                    // A visitor joins the community here.
                    if (community?.isParticipant == false) TextButton(onClick = onAction7) { Text(stringResource(R.string.join_group_title_item)) }
                    if (showLoading) IconButton(onClick = onAction26) { Icon(painterResource(R.drawable.ic_back), null) }
                }
            },
            floatingActionButton = {
                // Writing a post is for the community's members.
                if (community?.isParticipant == true) ComposeButton(listState.firstVisibleItemIndex == 0, onAction6)
            },
        ) { padding ->
            LazyColumn(Modifier.fillMaxSize().padding(padding), state = listState) {
                items(pagingItems.itemCount) { index ->
                    val post = pagingItems[index]
                    if (post == null) {
                        LoadingIndicator()
                    } else {
                        FeedPost(post, user, onAction9, onAction17)
                    }
                }
            }
        }
        if (step != CommunityFeedTutorialStep.NONE) {
            val title = stringResource(step.titleResId)
            val body = stringResource(step.bodyResId)
            // GET_STARTED shows the close label and acts through onDismiss. Every other step shows
            // next and acts through onConfirm.
            val buttonText = stringResource(if (step == CommunityFeedTutorialStep.GET_STARTED) R.string.close_label else R.string.next_label)
            val onAction = if (step == CommunityFeedTutorialStep.GET_STARTED) onDismiss else onConfirm
            Column(
                Modifier.align(Alignment.Center).padding(24.dp).background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)).padding(16.dp)
            ) {
                Text("${step.order}/${CommunityFeedTutorialStep.GET_STARTED.order}", style = MaterialTheme.typography.labelSmall)
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(body)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onAction) { Text(buttonText) }
                }
            }
        }
    }
}

/**
 * One post: its author, its text, and its reactions (a tap on one adds the user's reaction or
 * takes it back). The first commit's row (`message/MessageItemKt.MessageItem`) waits: it is
 * decompiled Compose on another version's message state.
 */
@Composable
fun FeedPost(
    post: CommunityFeedPostMessageUI,
    user: User?,
    onMediaClick: (CommunityFeedPostMessageUI) -> Unit,
    onReaction: (ReactionType, CommunityFeedPostMessageUI) -> Unit,
) {
    val message = post.message
    Column(Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
        Text(message.user?.getDisplayName().orEmpty(), style = MaterialTheme.typography.titleSmall)
        if (message.isDeleted) DeletedMessageLabel() else Text(message.message.orEmpty())
        // The post's media (the first commit's preview URL, MessageMediaChecks kind 0) shows as a
        // placeholder named by its file (no image loader is served); a tap opens it.
        val mediaUrl = remember(post) { MessageMediaChecks(post, 0).invoke() as String? }
        if (mediaUrl != null) {
            Box(Modifier.fillMaxWidth().height(120.dp).background(Color.LightGray).clickable { onMediaClick(post) }) {
                Text(Uri.parse(mediaUrl).lastPathSegment.orEmpty(), Modifier.align(Alignment.Center))
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (type in listOf(ReactionType.HEART, ReactionType.LIGHT_BULB, ReactionType.BEEN_THERE)) {
                val counts = message.reactionCountByType
                val count = when (type) {
                    ReactionType.HEART -> counts?.heart
                    ReactionType.LIGHT_BULB -> counts?.lightBulb
                    else -> counts?.beenThere
                } ?: 0
                val mine = message.myReactions.contains(type.reactionName)
                TextButton(onClick = { onReaction(type, post) }, Modifier.semantics { contentDescription = type.reactionName }) {
                    Icon(drawablePainter(if (mine) type.activeIcon else type.fullIcon), null, Modifier.size(20.dp))
                    Text(" $count")
                }
            }
        }
    }
}

/**
 * Animates the button between its collapsed size and an expanded width. The label fades to alpha
 * 0 when disabled.
 */
@Composable
fun ComposeButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val width by animateDpAsState(if (enabled) 150.dp else 56.dp, spring(0.7f, 400.0f), label = "buttonScaledWith")
    val textAlpha by animateFloatAsState(if (!enabled) 0.0f else 1.0f, label = "buttonTextAlpha")
    val size = 56.dp
    Row(
        Modifier.height(size).width(width).shadow(4.dp, RoundedCornerShape(size))
            .clickable(onClick = onClick)
            .border(1.dp, MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(size))
            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(size))
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label collapses together with the button.
        Text(
            stringResource(R.string.create_post_new_post_placeholder),
            Modifier.alpha(textAlpha).then(if (enabled) Modifier else Modifier.width(0.dp)).padding(end = 8.dp),
            color = MaterialTheme.colorScheme.onPrimary,
        )
        Icon(
            drawablePainter(R.drawable.ic_compose_post),
            stringResource(R.string.content_description_compose_post_icon),
            Modifier.size(26.5f.dp),
            tint = MaterialTheme.colorScheme.onPrimary,
        )
    }
}

@Composable
fun LoadingIndicator() {
    Box(Modifier.fillMaxWidth()) {
        CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}

@Composable
fun DeletedMessageLabel() {
    Text(
        stringResource(R.string.group_message_message_deleted_label),
        Modifier.fillMaxWidth().padding(top = 8.dp),
        color = AppColors.textSecondary,
        textAlign = TextAlign.Start,
    )
}

// Progress indicator centered in a box that fills the available space.
@Composable
fun Divider() {
    Box(Modifier.fillMaxSize()) {
        CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}

const val bottomOffset = -56f

/**
 * A drawable resource of any kind (the art here is plain shapes, which painterResource does not
 * read) drawn at its own size, or 48 px where it has none.
 */
@Composable
fun drawablePainter(id: Int): Painter {
    val context = LocalContext.current
    return remember(id) {
        val drawable = AppCompatResources.getDrawable(context, id)!!
        BitmapPainter(drawable.toBitmap(drawable.intrinsicWidth.takeIf { it > 0 } ?: 48, drawable.intrinsicHeight.takeIf { it > 0 } ?: 48).asImageBitmap())
    }
}

// Scrolls to the top, then runs onComplete if the item is in the list or the list could not scroll back before.
suspend fun invokeIfMissing(
    postId: String?,
    listState: LazyListState,
    items: List<CommunityFeedPostMessageUI?>,
    onComplete: () -> Unit
) {
    val wasAtTop = !listState.canScrollBackward
    listState.scrollToItem(0)
    // indexOfFirst gives -1 when nothing matches, including on an empty list.
    val targetIndex = items.indexOfFirst { it?.postId == postId }
    if (targetIndex != -1 || wasAtTop) {
        onComplete.invoke()
    }
}
