package com.bralador.bralador.ui.aggregated_architecture.community.info

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.community.ui.CommunityComponents
import app.community.ui.CommunityInfoViewModel
import app.community.ui.EmptyMarker
import app.community.ui.Marker
import app.community.ui.OtherProfileId
import app.communityfeed.CommunityFeedUIModel
import app.events2.AppHelpers
import app.theme2.BaseActivity
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CommunityInfoActivity : BaseActivity() {

    /**
     * Created once, on the first read. A missing intent, missing extras or missing
     * "community_info_data" entry leaves the community null, and null is still handed on.
     */
    val viewModel: CommunityInfoViewModel by viewModel { parametersOf(communityInfo()) }

    private fun communityInfo(): CommunityFeedUIModel? =
        intent?.extras?.let { AppHelpers.getParcelableCompat(it, "community_info_data", CommunityFeedUIModel::class.java) }

    override fun onCreate(bundle: Bundle?) {
        // Edge to edge is enabled by BaseActivity.
        super.onCreate(bundle)
        setContent {
            ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
                CommunityComponents.CommunityLeaveScreen(
                    logger, communityInfo(), viewModel::onCloseClicked, viewModel::onButtonLeaveCommunityClicked,
                    viewModel::leaveCommunityCanceled, viewModel::leaveCommunity, viewModel.uiState, viewModel.onlineMembers,
                    viewModel::onOtherUserClicked
                )
            }
        }
        // The view model's requests are collected against this activity's lifecycle.
        viewModel.waitingForResult.flowWithLifecycle(lifecycle).filterNotNull()
            .onEach { handle(it) }
            .launchIn(lifecycleScope)
    }

    private fun handle(action: Marker) {
        when (action) {
            is OtherProfileId -> startActivity(OtherProfileActivity.getIntent(this, action.userId))
            // Guess: a left community tells the screen that opened this one through the result.
            EmptyMarker.SECOND -> { setResult(Activity.RESULT_OK); finish() }
            else -> finish()
        }
        viewModel.waitingForResult.value = null
    }
}
