/*
 * Compose UI for the home screen's community section. CommunitiesContent collects a
 * StateFlow<ListState> and passes each value to CommunitiesState. CommunitiesState always draws
 * the section title and, only for SuccessState, adds a sideways-scrolling grid two cards tall,
 * whose cells are drawn through a remembered CommunityListItem's render(index). CommunitiesSection
 * and HeaderRow draw a community card, while CommunityActions and MenuItem draw the two action
 * cards. Both kinds of card share cardWidth, cardHeight, shape and strokeWidth, and every click
 * leaves through the caller's function2, function0 or function02 callback.
 */
package app.communities2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import com.bralador.bralador.R
import community3.CommunityAction
import community3.CommunityItem
import community3.CommunityUIModel
import headers.SectionHeaders
import kotlinx.coroutines.flow.StateFlow
import typography.AppColors
import typography.TextStyles

internal object CommunityComponents {
    /**
     * These sizes are in dp. MenuItem and HeaderRow both use them, so community and action cards
     * come out at the same 318 by 160 and the grid columns line up.
     */
    const val cardWidth = 318.0f
    const val cardHeight = 160.0f
    val shape = Dimens.cornerRadius
    // The first commit's grid spacing; spacingMedium stands in.
    val spacing = Dimens.spacingMedium
    const val iconSize = 78.0f
    const val strokeWidth = 2.0f
    const val margin = 60.0f
    // The action card's label strip (read by CommunityItemContent; missing from the first commit).
    const val labelHeight = 40.0f

    /** Draws one bordered action card showing the drawable and the string resource drawable2. */
    @Composable
    fun MenuItem(modifier: Modifier = Modifier, function0: () -> Unit, drawable: Int, drawable2: Int) {
        // Clicks anywhere on the card call function0; clickable comes after the size modifiers, so
        // the hit area is the whole card.
        OutlinedCard(
            modifier.width(cardWidth.dp).height(cardHeight.dp).clickable(onClick = function0),
            shape = RoundedCornerShape(shape.dp),
            colors = CardDefaults.outlinedCardColors(contentColor = AppColors.textPrimary),
            border = BorderStroke(strokeWidth.dp, AppColors.iconSecondary),
        ) {
            // CommunityItemContent(drawable, drawable2) returns a composable lambda, which the
            // trailing () invokes at once as the card's content.
            CommunityItemContent(drawable, drawable2)()
        }
    }

    @Composable
    fun CommunityActions(communityAction: CommunityAction, function0: () -> Unit, function02: () -> Unit) {
        // The when covers both CommunityAction values: SHOW_COMMUNITIES wires function0 and
        // JOIN_COMMUNITY wires function02, so callers must pass the callbacks in that order.
        when (communityAction) {
            CommunityAction.SHOW_COMMUNITIES -> MenuItem(function0 = function0, drawable = R.drawable.ic_groups_all, drawable2 = R.string.show_my_communities)
            CommunityAction.JOIN_COMMUNITY -> MenuItem(function0 = function02, drawable = R.drawable.ic_groups_discover, drawable2 = R.string.join_group_title_item)
        }
    }

    /** Reads contentSlot as state and draws its current value. */
    @Composable
    fun CommunitiesContent(
        contentSlot: StateFlow<ListState>,
        function2: (CommunityUIModel, Int) -> Unit,
        function0: () -> Unit,
        function02: () -> Unit,
    ) {
        // collectAsState starts from the flow's current value and recomposes on each new one, for
        // example InitialState followed by SuccessState.
        val listState by contentSlot.collectAsState()
        CommunitiesState(listState, function2, function0, function02)
    }

    /**
     * Draws a column with the title and a spacer. Only SuccessState adds the two-row grid; every
     * other state shows just the title.
     */
    @Composable
    fun CommunitiesState(listState: ListState, function2: (CommunityUIModel, Int) -> Unit, function0: () -> Unit, function02: () -> Unit) {
        Column(Modifier.fillMaxWidth()) {
            SectionHeaders.sectionTitle(TextStyles.title, stringResource(R.string.home_community_updates_title))
            Spacer(Modifier.height(Dimens.spacingMedium.dp))
            if (listState is SuccessState) {
                // communitiesList is a raw ArrayList, so this cast only satisfies the type checker
                // and checks no element.
                @Suppress("UNCHECKED_CAST")
                val items = listState.communitiesList as List<CommunityItem>
                // The keys are the state and the three callbacks. Because SuccessState.equals
                // compares lists, a new but equal SuccessState keeps the same CommunityListItem.
                val itemContent = remember(listState, function2, function0, function02) {
                    CommunityListItem(items, listState, function2, function0, function02)
                }
                // Two rows filled column by column, scrolled sideways. A plain row of columns (not a
                // lazy grid): the home screen's scroll view gives the section no height bound.
                Row(
                    Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = Dimens.paddingHorizontal.dp),
                    horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                ) {
                    // chunked(2) groups indices into columns: 5 items give [0,1], [2,3] and [4],
                    // which makes three columns, the last holding one card at the top.
                    items.indices.chunked(2).forEach { column ->
                        Column(verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
                            column.forEach { index -> itemContent.render(index) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws a community card: the name and member count over the card's bottom, and the updates dot
     * when the community has pending updates.
     */
    @Composable
    fun HeaderRow(communityUiModel: CommunityUIModel, function0: () -> Unit, modifier: Modifier = Modifier) {
        // Uses the same size, shape and border as MenuItem's action cards; no content colour is
        // set here, because the text below sets white itself.
        OutlinedCard(
            modifier.width(cardWidth.dp).height(cardHeight.dp).clickable(onClick = function0),
            shape = RoundedCornerShape(shape.dp),
            border = BorderStroke(strokeWidth.dp, AppColors.iconSecondary),
        ) {
            Box(Modifier.fillMaxSize()) {
                // The caption strip sits at the bottom at full width, over a 70% opaque
                // textPrimary background behind the white text.
                Column(
                    Modifier.align(Alignment.BottomStart).fillMaxWidth().background(AppColors.textPrimary.copy(alpha = 0.7f))
                        .padding(horizontal = Dimens.spacingLarge.dp, vertical = Dimens.spacingSmall.dp),
                ) {
                    // Long names stop at two lines with an ellipsis, and the member count is
                    // formatted into memberCountFormat as a string.
                    Text(communityUiModel.title, color = Color.White, maxLines = 2, overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
                    Spacer(Modifier.height(Dimens.spacingSmall.dp))
                    Text(stringResource(R.string.memberCountFormat, communityUiModel.membersCount.toString()), color = Color.White,
                        maxLines = 1, style = MaterialTheme.typography.bodySmall)
                }
                // RoundedCornerShape(50) means 50 percent, so the spacingMedium square becomes a
                // circle in the top-end corner.
                if (communityUiModel.hasPendingUpdates) {
                    Box(Modifier.align(Alignment.TopEnd).padding(Dimens.spacingSmall.dp).width(Dimens.spacingMedium.dp)
                        .height(Dimens.spacingMedium.dp).background(AppColors.online, RoundedCornerShape(50)))
                }
            }
        }
    }

    /** Draws the card for one community; its click hands the community and its position to function2. */
    @Composable
    fun CommunitiesSection(communityUiModel: CommunityUIModel, successState: SuccessState, function2: (CommunityUIModel, Int) -> Unit) {
        // The index is looked up at click time with indexOf, which returns the position of the
        // first equal entry, or -1 if the model is not in the list.
        val onClick = remember(successState, function2, communityUiModel) {
            { function2(communityUiModel, successState.communitiesList.indexOf(communityUiModel)) }
        }
        HeaderRow(communityUiModel, onClick)
    }
}
