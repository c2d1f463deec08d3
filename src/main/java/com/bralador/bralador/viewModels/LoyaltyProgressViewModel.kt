/*
 * Defines the contract a loyalty progress screen uses to talk to its view model: the screen
 * observes LiveData for the title, optional video card, description, progress value, overall view
 * state and navigation requests, and reports user actions back through the click methods. The view
 * state carries milestone rows once loaded, or the throwable on failure. Navigation requests
 * arrive as NavigationLoyaltyProgress values on navigationAction.
 */
package com.bralador.bralador.viewModels

import android.widget.ImageView

import androidx.lifecycle.LiveData

import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.network.response.BasicLoyaltyInfo
import com.bralador.bralador.network.response.LoyaltyMilestone

interface LoyaltyProgressViewModel {

    val actionBarTitle: LiveData<String>
    val videoUi: LiveData<VideoUiData?>
    val description: LiveData<String?>
    val progress: LiveData<Int>
    /**
     * Loading has no payload, Error keeps the throwable for display or logging, and Data holds the
     * list of milestone rows to render.
     */
    val viewState: LiveData<ViewState>
    val navigationAction: LiveData<NavigationLoyaltyProgress>

    fun onCompleteClick()
    fun onBackClick()
    fun onVideoClick()
    fun onActionClick(url: String, buttonText: String)
    fun downloadImageInto(imgUrl: String, imgView: ImageView)
    /**
     * silent defaults to false, so a plain getData() call is the same as getData(false).
     */
    fun getData(silent: Boolean = false)

    sealed class ViewState {
        object Loading : ViewState()
        data class Error(val error: Throwable): ViewState()
        data class Data(val milestones: List<MilestonesUiData>) : ViewState()
    }

    data class VideoUiData(val title: String, val duration: String, val authorUrl: String)
    /**
     * total and completed are separate counts for a milestone, for example 3 of 5. action is
     * nullable, so a row can have no action button.
     */
    data class MilestonesUiData(val title: String, val subtitle: String?, val total: Int, val completed: Int, val action: LoyaltyMilestone.Action?)

    /**
     * Object cases need no arguments. Data cases carry what the destination needs, such as the
     * video url or the badge and loyalty info for enrolling.
     */
    sealed class NavigationLoyaltyProgress {
        object JoinCommunitiesScreen: NavigationLoyaltyProgress()
        object EditHelpingOther: NavigationLoyaltyProgress()
        object EditBio: NavigationLoyaltyProgress()
        data class MainScreen(val tab: MainNavActivity.MainTab): NavigationLoyaltyProgress()
        data class ShowEnrollScreen(val badge: String, val basicLoyaltyInfo: BasicLoyaltyInfo): NavigationLoyaltyProgress()
        object Error: NavigationLoyaltyProgress()
        data class ShowVideo(val url: String): NavigationLoyaltyProgress()
    }
}
