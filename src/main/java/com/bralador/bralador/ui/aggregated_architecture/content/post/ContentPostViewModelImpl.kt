/*
 * Loads one post by id and records a view of it, starting both coroutines in init as soon as the
 * view model is built with its post id. Each emission from the repository's flow sets both
 * LiveData values, which the activity observes. Each coroutine has its own handler, so a failure
 * is logged and ends only that coroutine.
 */
package com.bralador.bralador.ui.aggregated_architecture.content.post

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.network.response.ContentPostFullResponse
import com.bralador.bralador.network.response.LeanUser
import com.bralador.bralador.repositories.ContentPostRepo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ContentPostViewModelImpl(
    private val contentPostRepo: ContentPostRepo,
    private val logger: Logger,
    private val postId: String
) : ContentPostViewModel, ViewModel() {
    private val logTag = "ContentPostViewModelImpl"
    override val postDataUi = MutableLiveData<ContentPostFullResponse>()
    override val contributors = MutableLiveData<List<LeanUser>>()

    init {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "Error when get post data for id = $postId", throwable)
        }) {
            // Collects until the flow completes or viewModelScope is cancelled, so later emissions
            // keep updating the screen.
            contentPostRepo.getContentPostsById(postId).collect {
                logger.i(logTag, "response = $it")
                postDataUi.value = it
                // Null when the emission or its post is null.
                contributors.value = it?.post?.contributors
            }
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "Error when call marked view", throwable)
        }) {
            // Runs independently of the load, so a failed view mark does not stop the post from
            // showing.
            contentPostRepo.markedView(postId)
        }

    }
}
