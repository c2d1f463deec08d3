/*
 * Fetches user configuration and onboarding data from the config service, caches each one, and
 * publishes parts of the user config through LiveData fields. getUserConfig returns the cached
 * response when there is one. Otherwise it fetches, stores the result, posts each section to its
 * LiveData and updates analytics. invalidateUserConfig clears the cache and runs that fetch again,
 * and a coroutine started at construction calls it whenever the socket manager emits true.
 * Onboarding data uses the same fetch-once pattern without LiveData, and the remaining checks read
 * fixed resource values and log them.
 */
package com.bralador.bralador.repositories

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.bralador.bralador.R
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.network.response.CommunityWatchlist
import com.bralador.bralador.network.response.EvaluationSurvey
import com.bralador.bralador.network.response.EvaluationSurveyInfo
import com.bralador.bralador.network.response.HomeComponents
import com.bralador.bralador.network.response.InstantChatUserFlag
import com.bralador.bralador.network.response.OnBoardingDataResponse
import com.bralador.bralador.network.response.RatingTags
import com.bralador.bralador.network.response.TechSupport
import com.bralador.bralador.network.response.UserConfigFlags
import com.bralador.bralador.network.response.UserConfigResponse
import com.bralador.bralador.network.service.ConfigService
import com.bralador.bralador.sockets.PusherManager

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import parcel2.SourceType

class ConfigRepoImpl(
    private val configService: ConfigService,
    private val pusherManager: PusherManager,
    private val analyticsManager: AnalyticsManager,
    val logger: Logger,
    private val context: Context
) : ConfigRepo {
    val TAG: String = ConfigRepoImpl::class.java.simpleName

    /**
     * SupervisorJob stops one failed child coroutine from cancelling the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * These LiveData fields are filled only by the fetch branch of getUserConfig, through
     * postValue, so a new value reaches observers on the main thread some time after the fetch.
     */
    override val userConfigFlags = MutableLiveData<UserConfigFlags>()
    private val ratingTags = MutableLiveData<RatingTags>()
    override val homeComponents = MutableLiveData<HomeComponents>()
    override val techSupport = MutableLiveData<TechSupport>()
    override val tosUrl = MutableLiveData<String>()
    override val privacyUrl = MutableLiveData<String>()
    override val showHomeTab = MutableLiveData<Boolean>()
    /**
     * Null until the first fetch, and also between the reset and the refetch in
     * invalidateUserConfig.
     */
    private var userConfigResponse: UserConfigResponse? = null
    private var onBoardingData: OnBoardingDataResponse? = null


    init {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logger.e(TAG, "Failed to listen to pusher config invalidate", throwable)
        }
        // The handler only logs; a failed refresh is logged and later invalidation events are
        // still handled.
        scope.launch(exceptionHandler) {
            // The collector runs for the life of the scope; a false value is ignored and each true
            // value triggers a full refetch.
            pusherManager.invalidateConfig.collect { invalidateConfig ->
                if (invalidateConfig) {
                    try {
                        invalidateUserConfig()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        logger.e(TAG, "Failed to refresh config after invalidate", e)
                    }
                }
            }
        }
    }

    /**
     * Null until a fetched config has been posted and applied.
     */
    override fun getCachedRatesConfig(): RatingTags? = ratingTags.value

    /**
     * Reads the last applied flags value, so it returns false before the first fetch or while a
     * posted value is still pending; the other can* checks work the same way.
     */
    override fun canDeleteOwnGroupMessages(): Boolean =
        userConfigFlags.value?.canDeleteOwnGroupMessages ?: false

    override fun canDeleteOwnPrivateMessages(): Boolean =
        userConfigFlags.value?.canDeleteOwnPrivateMessages ?: false

    override fun canJoinZenneNia(): Boolean =
        userConfigFlags.value?.canJoinZenneNia ?: false

    override fun canDeleteOwnAccount(): Boolean =
        userConfigFlags.value?.canDeleteOwnAccount ?: false

    override fun canSendMediaInPrivate(): Boolean =
        userConfigFlags.value?.canSendMediaInPrivate ?: false

    override suspend fun getUserConfig(): UserConfigResponse {
        return withContext(Dispatchers.IO) {
            val cachedUserConfigResponse = userConfigResponse
            // A cached response is returned without posting it to the LiveData fields again.
            return@withContext cachedUserConfigResponse ?: run {
                val fetchedUserConfigResponse = configService.getUserConfigAsync()
                userConfigResponse = fetchedUserConfigResponse
                fetchedUserConfigResponse?.let {
                    userConfigFlags.postValue(it.flags)
                    ratingTags.postValue(it.ratingTags)
                    // With no homeData this posts null, and showHomeTab below posts false.
                    homeComponents.postValue(it.homeData?.homeComponents)
                    techSupport.postValue(it.techSupport)
                    tosUrl.postValue(it.tosUrl)
                    privacyUrl.postValue(it.privacyUrl)
                    analyticsManager.setUserUpdated()
                    // Analytics is updated only when a fresh config is fetched, not on cache hits.
                    analyticsManager.setRequiresGDPRCompliance(it.flags.requiresGDPRCompliance)
                    showHomeTab.postValue(it.homeData != null)
                }
                return@run fetchedUserConfigResponse!!
            }
        }
    }

    override suspend fun invalidateUserConfig() {
        // Clearing the cache first sends getUserConfig down the fetch branch, which posts every
        // LiveData field again.
        userConfigResponse = null
        getUserConfig()
    }

    override suspend fun getOnBoardingData(): OnBoardingDataResponse =
        withContext(Dispatchers.IO) {
            val cachedOnBoardingData = onBoardingData
            return@withContext cachedOnBoardingData ?: run {
                val fetchedOnBoardingData = configService.getOnBoardingDataAsync()
                // The same object is cached and then changed below, so the cached copy also
                // carries the replaced survey info.
                onBoardingData = fetchedOnBoardingData
                // When the survey info has a survey, evaluationSurveyInfo is replaced by one of
                // type BRALADOR with the same pre-survey screen. Otherwise it stays as returned.
                fetchedOnBoardingData.humanaSurveyInfo?.survey?.let {
                    fetchedOnBoardingData.evaluationSurveyInfo = EvaluationSurveyInfo(
                        fetchedOnBoardingData.humanaSurveyInfo?.landeNiaScreen,
                        EvaluationSurvey(SourceType.BRALADOR, it)

                    )
                }
                return@run fetchedOnBoardingData
            }
        }

    /**
     * Null until getOnBoardingData has fetched, and again after clearOnBoardingData.
     */
    override val onBoardingDataResponse: OnBoardingDataResponse? get() = onBoardingData

    /**
     * Null before the first user config fetch and during the refetch in invalidateUserConfig.
     */
    override val communityWatchlist: CommunityWatchlist? get() = userConfigResponse?.communityWatchlist

    override fun shouldValidatePurchase(): Boolean {
        // Read from resources on every call; nothing is cached.
        val should = context.resources.getBoolean(R.bool.should_validate_purchase)
        logger.i(TAG, "shouldValidatePurchase return : $should")
        return should
    }

    override fun shouldShow17PlusDialog(): Boolean {
        val should = context.resources.getBoolean(R.bool.show_17_plus_dialog)
        logger.i(TAG, "shouldShow17PlusDialog return : $should")
        return should
    }

    override fun getForcedCountryCode(): String {
        // Returns the resource string unchanged, even when it is empty.
        val countryCode = context.resources.getString(R.string.force_country_code_in_profile_countries_selection)
        logger.i(TAG, "getForcedCountryCode return : $countryCode")
        return countryCode
    }

    override fun shouldShowCollageInProfile(): Boolean {
        val should = context.resources.getBoolean(R.bool.show_collage_in_profile)
        logger.i(TAG, "shouldShowCollageInProfile return : $should")
        return should
    }

    override fun shouldShowMentorsSectionInCommunitiesTab(): Boolean {
        val should = context.resources.getBoolean(R.bool.show_mentors_in_communities_tab)
        logger.i(TAG, "shouldShowMentorsSection return : $should")
        return should
    }

    /**
     * The next getOnBoardingData call fetches again.
     */
    // A config without the flag leaves instant chat off.
    override fun getCachedInstantChatConfig(): InstantChatUserFlag =
        userConfigResponse?.flags?.instantChat ?: InstantChatUserFlag.OFF

    override fun clearOnBoardingData() {
        onBoardingData = null
    }

    override fun onCleared() {
    }
}
