/*
 * Exposes a content feed screen's observable state (feed rows, title, layout state, navigation
 * requests and errors) and also receives the adapter's view and click callbacks.
 */
package com.bralador.bralador.ui.aggregated_architecture.social.readcontent

import androidx.lifecycle.LiveData

import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BaseViewModel

interface ContentFeedViewModel : ContentFeedAdapter.InteractionInterface {
    val feedUiItems: LiveData<List<ContentFeedAdapter.ContentFeedUI>>
    val title: LiveData<String>
    val layoutState: LiveData<BaseViewModel.LayoutState>
    val navigation: LiveData<NavigationTarget>
    val errorToast: LiveData<Throwable>

    /**
     * Exit carries no data, while NavigateToDeepLink carries a link that has already been parsed
     * and is ready to open.
     */
    sealed class NavigationTarget {
        object Exit: NavigationTarget()
        data class NavigateToDeepLink(val deepLinkType: DeepLinkUtils.DeepLink): NavigationTarget()
    }
}
