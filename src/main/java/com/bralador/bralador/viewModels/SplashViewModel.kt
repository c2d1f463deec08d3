/*
 * Declares the splash screen contract: LiveData for navigation targets, version-update prompts and
 * error text, plus callbacks for connectivity, shown errors, a campaign dynamic link, auth token
 * results and a declined update.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData

interface SplashViewModel {
    fun getNavigationAction(): LiveData<SplashViewModelImpl.NavigationTarget>
    fun getUpdateVersion(): LiveData<SplashViewModelImpl.UpdateVersion>
    fun getErrorMessages(): LiveData<String>

    fun onInternetConnectionEstablished()
    fun onErrorShown()

    fun setDynamicLink(dynamicLinkFromCampaign: String)

    fun onAuthTokenUpdated()

    fun onAuthTokenFailed()

    fun onRecommendedUpdateDeclined()
}
