/*
 * Sets out what the helpers feed screen observes: LiveData for feed items, layout state, scroll
 * position, errors, navigation, a helped counter and snackbar events. It also inherits the
 * adapter's listener callbacks, so user input goes back into the same object that publishes this
 * state.
 */
package com.bralador.bralador.ui.aggregated_architecture.helpers

import androidx.lifecycle.LiveData

import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BaseViewModel

/**
 * Start value of the scrolling index; -1 is never a valid list index.
 */
internal const val INIT_POSITION = -1

interface HelpersFeedViewModel : HelpersFeedAdapterImpl.HelpersFeedListener {
    val feedUi: LiveData<List<HelpersFeedBaseUi>>
    val layoutState: LiveData<BaseViewModel.LayoutState>
    val scrollingIndex: LiveData<Int>
    val errorToast: LiveData<Throwable>
    val isOnIntroCard: Boolean
    /**
     * Only this member is mutable, so the view can set it as well as read it.
     */
    var navigateToThread: Boolean
    val navigation: LiveData<NavigationTarget>
    /**
     * Sealed, so a when over the targets is exhaustive; deep-link navigation is the only one so
     * far.
     */
    sealed class NavigationTarget {
        data class DeepLinkNavigate(val deepLink: DeepLinkUtils.DeepLink) : NavigationTarget()
    }

    val youHelpedCounter: LiveData<Int>
    val interactionSnackBar: LiveData<SnackBartInteractionState>

    sealed class SnackBartInteractionState {
        object ReactionToast : SnackBartInteractionState()
    }
}
