/*
 * Reads and posts the user's advice requests through AskForAdviceService on the IO dispatcher,
 * caching the latest list under one key. A shared mutex serialises posts with cache refills. Each
 * post empties the cache first, and postQuestionState shows whether a send is underway.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.network.request.AskForAdviceRequest
import com.bralador.bralador.network.response.MyAskForAdviceResponse
import com.bralador.bralador.network.service.AskForAdviceService
import com.bralador.bralador.utils.TimedCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.Response

class AskForAdviceRepoImpl(
    private val askForAdviceService: AskForAdviceService,
) : AskForAdviceRepo {

    private val myAdviceRequestsCached = TimedCache<String, MyAskForAdviceResponse>(
        1,
        EXPIRY_TIME_CACHE
    )

    override val postQuestionState: MutableStateFlow<PostMessageState> =
        MutableStateFlow(PostMessageState.Init)

    private val adviceMutex = Mutex()

    override suspend fun postAdvice(askForAdviceRequest: AskForAdviceRequest): Response<Any> =
        withContext(Dispatchers.IO) {
            adviceMutex.withLock {
                // Clearing first makes the next read after this post miss the cache and fetch the
                // updated list.
                myAdviceRequestsCached.clear()
                // Posted marks a send in progress; Init is restored once the service call
                // returns or throws.
                postQuestionState.value = PostMessageState.Posted
                try {
                    askForAdviceService.postAdvice(askForAdviceRequest)
                } finally {
                    postQuestionState.value = PostMessageState.Init
                }
            }
        }

    override suspend fun getMyAdviceRequests(): MyAskForAdviceResponse? =
        withContext(Dispatchers.IO) {
            var myAdvicesResponse =
                myAdviceRequestsCached.get(MY_ADVICES_RESPONSE_ID)

            // A cache hit returns without taking the mutex, so it never waits on a post.
            myAdvicesResponse?.let { return@withContext it }

            adviceMutex.withLock {
                // A miss fetches under the lock, so it waits for a running post to finish before
                // storing the result.
                val freshResponse = askForAdviceService.getMyAdviceRequests()
                myAdviceRequestsCached.put(MY_ADVICES_RESPONSE_ID, freshResponse)
                freshResponse
            }
        }

    override fun onCleared() {}

    /**
     * Posted holds only while postAdvice awaits the service; the state is Init at all other times.
     */
    sealed class PostMessageState {
        object Init : PostMessageState()
        object Posted : PostMessageState()
    }
}
