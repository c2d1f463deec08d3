/*
 * Contract for user configuration and onboarding data. Remote data loads through suspend calls,
 * observable values go out as LiveData, and cached values and boolean feature checks are read
 * synchronously. It extends BaseRepo like the popup repository.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import com.bralador.bralador.network.response.CommunityWatchlist
import com.bralador.bralador.network.response.HomeComponents
import com.bralador.bralador.network.response.InstantChatUserFlag
import com.bralador.bralador.network.response.OnBoardingDataResponse
import com.bralador.bralador.network.response.RatingTags
import com.bralador.bralador.network.response.TechSupport
import com.bralador.bralador.network.response.UserConfigFlags
import com.bralador.bralador.network.response.UserConfigResponse

interface ConfigRepo : BaseRepo {
    val showHomeTab: LiveData<Boolean>

    val communityWatchlist: CommunityWatchlist?

    val userConfigFlags: LiveData<UserConfigFlags>

    /**
     * Suspends, so it must run in a coroutine, and its result is non-null, unlike the nullable
     * property reads.
     */
    suspend fun getUserConfig(): UserConfigResponse

    suspend fun invalidateUserConfig()

    val onBoardingDataResponse: OnBoardingDataResponse?

    suspend fun getOnBoardingData(): OnBoardingDataResponse

    fun clearOnBoardingData()

    val tosUrl: LiveData<String>

    val privacyUrl: LiveData<String>

    val techSupport: LiveData<TechSupport>

    fun canJoinZenneNia(): Boolean

    fun canDeleteOwnAccount(): Boolean

    fun canDeleteOwnPrivateMessages(): Boolean

    fun canDeleteOwnGroupMessages(): Boolean

    fun canSendMediaInPrivate(): Boolean

    fun shouldShow17PlusDialog(): Boolean

    /**
     * Synchronous read that may return null, unlike getCachedInstantChatConfig, which always
     * returns a value.
     */
    fun getCachedRatesConfig(): RatingTags?

    fun shouldValidatePurchase(): Boolean

    fun shouldShowMentorsSectionInCommunitiesTab(): Boolean

    fun shouldShowCollageInProfile(): Boolean

    /**
     * Nullable, so callers need their own fallback when no code is returned.
     */
    fun getForcedCountryCode(): String?

    val homeComponents: LiveData<HomeComponents>

    fun getCachedInstantChatConfig(): InstantChatUserFlag
}
