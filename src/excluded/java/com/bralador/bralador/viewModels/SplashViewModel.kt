package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData

/**
 * Splash screen contract; its LiveData carry types nested in SplashViewModelImpl.
 */
interface SplashViewModel {
    val navigationAction: LiveData<SplashViewModelImpl.NavigationTarget>
    val updateVersion: LiveData<SplashViewModelImpl.UpdateVersion>
    val errorMessages: LiveData<String>

    fun onInternetConnectionEstablished()
    fun onErrorShown()

    fun setDynamicLink(dynamicLinkFromCampaign: String)

    fun onAuthTokenUpdated()

    fun onAuthTokenFailed()

    fun onRecommendedUpdateDeclined()
}
