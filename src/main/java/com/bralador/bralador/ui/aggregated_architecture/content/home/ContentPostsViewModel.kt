/*
 * Defines the home content feed's view model: observers read the post list and an error flag,
 * report taps through onPostClicked, and receive a target carrying the tapped post's ID and title.
 */
package com.bralador.bralador.ui.aggregated_architecture.content.home

import androidx.lifecycle.LiveData

import com.bralador.bralador.network.response.ContentPostLeanItem
import com.bralador.bralador.utils.SingleLiveEvent

interface ContentPostsViewModel {
    val uiData: LiveData<List<ContentPostLeanItem>>
    val error: LiveData<Boolean>
    val navigation: SingleLiveEvent<NavigationTarget>

    fun onPostClicked(postId: String)

    sealed class NavigationTarget {
        data class ContentPost(val postId: String, val title: String) : NavigationTarget()
    }
}
