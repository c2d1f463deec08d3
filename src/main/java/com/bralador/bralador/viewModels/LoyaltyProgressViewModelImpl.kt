/*
 * Drives a loyalty progress screen. The init block observes the repository's loyalty status, and
 * each distinct emission is turned, in a coroutine, into milestone rows, video details, a title, a
 * description and a progress percentage, all pushed to LiveData fields. getData only asks the
 * repository to refresh, so its results come back through that same observer. Click handlers turn
 * user actions into one-shot navigation events and analytics. The video URL cached while building
 * video data is what onVideoClick later sends to navigation, and failures in building the UI or
 * parsing an action URL set viewState to Error.
 */
package com.bralador.bralador.viewModels

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.widget.ImageView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.LoyaltyScreen
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.launchmanager.RedirectType
import com.bralador.bralador.network.response.LoyaltyMilestone
import com.bralador.bralador.network.response.LoyaltyProgress
import com.bralador.bralador.managers.server.chat.models.VideoData
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.MyLoyaltyProgramRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.PushNotificationManager
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.capitalizeFirstLetter
import androidx.lifecycle.distinctUntilChanged
import com.bralador.bralador.viewModels.LoyaltyProgressViewModel.MilestonesUiData
import com.bralador.bralador.viewModels.LoyaltyProgressViewModel.NavigationLoyaltyProgress
import com.bralador.bralador.viewModels.LoyaltyProgressViewModel.VideoUiData
import com.bralador.bralador.viewModels.LoyaltyProgressViewModel.ViewState
import com.bralador.bralador.utils.getRedirectTypeFromQueryParams
import com.bralador.bralador.utils.prepareTraineeUrl
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.Period

class LoyaltyProgressViewModelImpl(
    private val loyaltyProgramRepo: MyLoyaltyProgramRepo,
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager,
    private val notificationManager: PushNotificationManager,
    private val imageManager: ImageManager,
    private val myUserRepo: MyUserRepo,
    private val configRepo: ConfigRepo
) : BaseViewModel(), LoyaltyProgressViewModel {
    private val logTag = LoyaltyProgressViewModelImpl::class.java.simpleName
    override val progress: MutableLiveData<Int> = MutableLiveData()
    override val videoUi: MutableLiveData<VideoUiData?> = MutableLiveData()
    override val navigationAction: SingleLiveEvent<NavigationLoyaltyProgress> = SingleLiveEvent()
    override val viewState: MediatorLiveData<ViewState> = MediatorLiveData()
    override val actionBarTitle: MutableLiveData<String> = MutableLiveData()
    override val description: MutableLiveData<String?> = MutableLiveData()
    /**
     * Written only in buildVideoUiData and never reset, so it keeps the last video URL even after
     * a later status arrives without video data.
     */
    private var videoUrl = ""

    init {
        analyticsManager.sendAnalyticsEvent(LoyaltyScreen.LoyaltyShownScreen)
        // distinctUntilChanged drops an emission equal to the previous one, so an unchanged status
        // does not rebuild the UI; each emission that passes launches its own coroutine.
        viewState.addSource(loyaltyProgramRepo.myLoyaltyStatus.distinctUntilChanged()) { data ->
            viewModelScope.launch {
                try {
                    // A throw here or in buildVideoUiData skips every assignment below it, so the
                    // old values stay and viewState becomes Error instead.
                    val uiMilestones = aggregateUiData(data.milestones)
                    // Suspends while metadata is read on the IO dispatcher, then resumes on
                    // viewModelScope's main dispatcher, where LiveData values may be set directly.
                    videoUi.value = buildVideoUiData(data.videoLink)
                    viewState.value = ViewState.Data(uiMilestones)
                    actionBarTitle.value = "HELPER".capitalizeFirstLetter()
                    description.value = data.description
                    progress.value = calculateProgressPercentage(data.progress)
                } catch (throwable: Throwable) {
                    logger.e(logTag, "Failed to build ui", throwable)
                    viewState.value = ViewState.Error(throwable)
                }
            }
        }
        // Runs once, when this ViewModel instance is created.
        clearLoyaltyUpdateNotifications()
    }

    private fun clearLoyaltyUpdateNotifications() {
        notificationManager.clearLoyaltyNotifications()
    }

    override fun onVideoClick() {
        navigationAction.value = NavigationLoyaltyProgress.ShowVideo(url = videoUrl)
        analyticsManager.sendAnalyticsEvent(LoyaltyScreen.LoyaltyVideoClicked)
    }

    override fun onCompleteClick() {
        // Any exception thrown anywhere in the coroutine below, including from updateUser or
        // invalidateUserConfig, reaches this handler and becomes an Error navigation event.
        val handler = CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Failed to retrieve enrollHelperTrainee", exception)
            navigationAction.value = NavigationLoyaltyProgress.Error
        }
        viewModelScope.launch(handler) {
            analyticsManager.sendAnalyticsEvent(LoyaltyScreen.LoyaltyContinuePressed)
            // The steps run in sequence: the user is stored and the config invalidated before any
            // navigation event is emitted.
            val user = loyaltyProgramRepo.enrollHelperTrainee()
            myUserRepo.updateUser(user)
            configRepo.invalidateUserConfig()
            // A null user and a user without loyalty data both lead to Error, even though
            // updateUser and invalidateUserConfig have already run.
            user?.loyalty?.let { loyaltyData ->
                navigationAction.value = NavigationLoyaltyProgress.ShowEnrollScreen("HELPER", loyaltyData)
            } ?: run {
                navigationAction.value = NavigationLoyaltyProgress.Error
            }
        }
    }

    override fun onBackClick() {
        navigationAction.value = NavigationLoyaltyProgress.MainScreen(MainNavActivity.MainTab.MY_PROFILE)
    }

    /**
     * Reads layoutParams, so the view must already have layout params; the URL is sized from the
     * view's height and the screen width in pixels.
     */
    override fun downloadImageInto(imgUrl: String, imgView: ImageView) {
        val resizedUrl = prepareTraineeUrl(
            imgUrl,
            imgView.layoutParams.height,
            imgView.context.resources.displayMetrics.widthPixels
        )
        imageManager.displayImage(resizedUrl, imgView)
    }

    override fun getData(silent: Boolean) {
        // A silent refresh keeps the current viewState; otherwise Loading stays until the observer
        // in init replaces it.
        if (!silent) {
            viewState.value = ViewState.Loading
        }
        loyaltyProgramRepo.refreshLoyaltyStatus()
    }

    override fun onActionClick(url: String, buttonText: String) {
        try {
            // The redirect type is read from the URL's query parameters. A parse exception ends in
            // the catch below, and an unmatched type ends in the else branch; both set viewState
            // to Error.
            val redirectType = RedirectType.from(Uri.parse(url).getRedirectTypeFromQueryParams())
            // Sent before the branch, so unmatched redirect types are still recorded.
            analyticsManager.sendAnalyticsEvent(LoyaltyScreen.LoyaltyActionPressed(redirectType, buttonText))
            when (redirectType) {
                RedirectType.EDIT_BIO -> navigationAction.value = NavigationLoyaltyProgress.EditBio
                RedirectType.EDIT_HELPING_OTHER -> navigationAction.value = NavigationLoyaltyProgress.EditHelpingOther
                RedirectType.JOIN_COMMUNITIES -> navigationAction.value = NavigationLoyaltyProgress.JoinCommunitiesScreen
                RedirectType.COMMUNITIES -> navigationAction.value =
                    NavigationLoyaltyProgress.MainScreen(MainNavActivity.MainTab.COMMUNITIES)
                else -> viewState.value = ViewState.Error(Error("Can not parse redirection type for url: $url"))
            }
        } catch (throwable: Throwable) {
            logger.e(logTag, "Failed to make loyalty action", throwable)
            viewState.value = ViewState.Error(throwable)
        }
    }

    /**
     * Maps each milestone to one UI row in the same order; an empty list gives an empty list.
     */
    internal fun aggregateUiData(milestones: List<LoyaltyMilestone>): List<MilestonesUiData> {
        return milestones.map {
            MilestonesUiData(it.title, it.subtitle, it.progress.total, it.progress.completed, it.action)
        }
    }

    /**
     * Returns null when there is no video data, leaving videoUrl unchanged. Otherwise it reads the
     * duration from the remote URL with empty request headers, which is I/O, hence Dispatchers.IO.
     */
    internal suspend fun buildVideoUiData(videoData: VideoData?) = withContext(Dispatchers.IO) {
        videoData?.let {
            MediaMetadataRetriever().let { mediaMetadataRetriever ->
                // Duration metadata is reported in milliseconds
                val period = try {
                    mediaMetadataRetriever.setDataSource(videoData.url, HashMap<String, String>())
                    // If the duration metadata is missing or not numeric, this throws; release
                    // still runs, and the exception propagates to the catch in init.
                    Period(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLong())
                } finally {
                    mediaMetadataRetriever.release()
                }
                // Period splits the milliseconds into hours, minutes and seconds; hours are
                // shown only when present, e.g. 754000 ms gives "12:34" and 3905000 ms "1:05:05".
                val seconds = period.seconds.toString().padStart(2, '0')
                val minute = period.minutes
                val hours = period.hours
                videoUrl = it.url
                val duration = if (hours > 0) "$hours:${minute.toString().padStart(2, '0')}:$seconds" else "$minute:$seconds"
                // The title is always empty, and the thumbnail URL is passed as authorUrl.
                VideoUiData(title = "", authorUrl = videoData.thumbnailUrl, duration = duration)
            }
        }
    }

    /**
     * Float division avoids integer division, which would give 0 for any partial progress; the
     * result is truncated, e.g. 2 of 3 gives 66.66 and so 66. With total 0, toInt turns the NaN
     * from 0 completed into 0 and the Infinity from a positive count into Int.MAX_VALUE.
     */
    internal fun calculateProgressPercentage(loyaltyProgress: LoyaltyProgress): Int =
        ((loyaltyProgress.completed.toFloat() / loyaltyProgress.total) * 100).toInt()
}
