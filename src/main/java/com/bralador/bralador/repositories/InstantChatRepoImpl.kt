/*
 * Wraps the instant-chat network service for a repository layer. Suspend functions turn the
 * service's enqueued Retrofit calls into single results. Accepting a chat is instead exposed as
 * LiveData of a RepoResponse. Every step that creates, fetches, cancels or opens a request updates
 * the `_myInstantChat` LiveData, and `cachedInstantChatRequest` reads that LiveData back
 * synchronously. The latest Call of each kind is kept in a field so `onCleared` can cancel
 * whatever is still in flight.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.network.ApiResponse
import com.bralador.bralador.network.response.ExistingInstantChatRequest
import com.bralador.bralador.network.response.InstantChatAcceptedChatRoom
import com.bralador.bralador.network.response.InstantChatItem
import com.bralador.bralador.network.response.InstantChatListResponse
import com.bralador.bralador.network.response.InstantChatRequest
import com.bralador.bralador.network.response.InstantChatResponse
import com.bralador.bralador.network.service.InstantChatService
import com.bralador.bralador.repositories.model.RepoResponse
import com.bralador.bralador.sockets.PusherManager

import java.io.IOException

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call

class InstantChatRepoImpl(
    private val instantChatService: InstantChatService,
    val pusherManager: PusherManager
) : InstantChatRepo {
    /**
     * Each Call field holds only the most recent call of its kind, so a second call of the same
     * method overwrites the first and only the newer one is cancelled by onCleared.
     */
    private var _requestChatCall: Call<InstantChatResponse>? = null
    private var _cancelChatCall: Call<Void?>? = null
    private var _acceptChatCall: Call<InstantChatAcceptedChatRoom>? = null
    private var _myChatCall: Call<ExistingInstantChatRequest>? = null
    private val _instantChatsViewed = MutableLiveData<Boolean>()

    /**
     * setValue is used here, so LiveData requires this to be called on the main thread.
     */
    override fun markInstantChatsViewed(viewed: Boolean) {
        _instantChatsViewed.value = viewed
    }

    private var _availableChatCall: Call<InstantChatListResponse>? = null

    /**
     * Unlike the other calls this awaits the service directly rather than enqueueing a Call. A
     * null request in the body becomes an IOException, and the shared LiveData is left unchanged.
     */
    override suspend fun requestInstantChat(): InstantChatRequest {
        val response = instantChatService.requestChat()
        val instantChatRequest = response.instantChatRequest
            ?: throw IOException("No instantChatRequest returned from server")
        // postValue is used so this works from any thread, but the new value reaches observers and
        // cachedInstantChatRequest only after the main thread processes the post.
        _myInstantChat.postValue(ExistingInstantChatRequest(true, instantChatRequest))
        return instantChatRequest
    }

    /**
     * Shared state holding the user's own current request, or null once it has been cancelled,
     * opened or failed to load.
     */
    private val _myInstantChat = MutableLiveData<ExistingInstantChatRequest>()

    /**
     * Clears the cached request so it is not treated as pending any more.
     */
    override fun onInstantChatRequestOpened() {
        _myInstantChat.value = null
    }

    override suspend fun cancelInstantChat(): Boolean {
        // The coroutine suspends until exactly one of the two callbacks resumes it, with true on
        // success or with an IOException that wraps the API error.
        return suspendCoroutine { continuation: Continuation<Boolean> ->
            _cancelChatCall = instantChatService.cancelChat()
            _cancelChatCall?.enqueue(object : BaseCallback<Void?>() {
                override fun onApiSuccess(apiResponse: ApiResponse.ApiSuccess<Void?>) {
                    super.onApiSuccess(apiResponse)
                    // Cancelling clears the cached own request before the caller resumes, so a
                    // read right after resume already sees null.
                    _myInstantChat.value = null
                    continuation.resume(true)
                }

                override fun onApiFailure(apiError: ApiResponse.ApiError<Void?>) {
                    super.onFailure(apiError.throwable)
                    continuation.resumeWithException(
                        IOException(
                            "Failed to cancel instant chat erequest",
                            apiError.throwable
                        )
                    )
                }
            })
        }
    }

    override fun acceptInstantChat(
        userId: String,
        isPromotedBuddy: Boolean
    ): LiveData<RepoResponse<ChatRoom>> {
        // Raw API result holder. Nothing is emitted until the enqueued call finishes, so observers
        // of the returned LiveData see no value before then.
        val _data = MutableLiveData<ApiResponse<InstantChatAcceptedChatRoom>>()
        _acceptChatCall =
            instantChatService.acceptChats(
                userId,
                InstantChatAcceptBody(isPromotedBuddy)
            )
        _acceptChatCall?.enqueue(object : BaseCallback<InstantChatAcceptedChatRoom>() {
            override fun onApiSuccess(apiResponse: ApiResponse.ApiSuccess<InstantChatAcceptedChatRoom>) {
                super.onApiSuccess(apiResponse)
                _data.value = apiResponse

                // Subscribe to newly accepted chat
                apiResponse.response?.chatRoom?.let {
                    pusherManager.subscribeToMyConversations(listOf(it.id))
                }
            }

            override fun onApiFailure(apiError: ApiResponse.ApiError<InstantChatAcceptedChatRoom>) {
                super.onFailure(apiError.throwable)
                _data.value = apiError
            }
        })
        // map applies the mapper only while the result has an active observer, so the conversion
        // runs when the callback sets _data and someone is observing.
        return _data.map(this::mapAcceptChatApiResponseToRepoResponse)
    }

    // Maps ApiResponse<InstantChatAcceptedChatRoom> to RepoResponse<ChatRoom>
    private fun mapAcceptChatApiResponseToRepoResponse(apiResponse: ApiResponse<InstantChatAcceptedChatRoom>): RepoResponse<ChatRoom> {
        // A success without a chatRoom is reported as Failure, so callers get a Success only when
        // a non-null ChatRoom is present.
        return when (apiResponse) {
            is ApiResponse.ApiSuccess -> {
                val chatRoom = apiResponse.response?.chatRoom
                if (chatRoom != null)
                    RepoResponse.Success<ChatRoom>(chatRoom)
                else
                    RepoResponse.Failure(Error("Accept chat api response returned with chatRoom null"))
            }
            is ApiResponse.ApiError -> RepoResponse.Failure(apiResponse.throwable)
        }
    }

    override suspend fun getMyInstantChatRequest(): ExistingInstantChatRequest {
        return suspendCoroutine { continuation: Continuation<ExistingInstantChatRequest> ->
            _myChatCall = instantChatService.getMyChats()
            _myChatCall?.enqueue(object : BaseCallback<ExistingInstantChatRequest>() {
                override fun onApiSuccess(apiResponse: ApiResponse.ApiSuccess<ExistingInstantChatRequest>) {
                    super.onApiSuccess(apiResponse)
                    // The cache is overwritten even when the body is null, so an empty success
                    // clears it before the Error below is thrown.
                    _myInstantChat.value = apiResponse.response
                    apiResponse.response?.let { continuation.resume(it) } ?: run {
                        continuation.resumeWithException(Error("getMyInstantChatRequest api response returned with empty result") )
                    }
                }

                override fun onApiFailure(apiError: ApiResponse.ApiError<ExistingInstantChatRequest>) {
                    super.onFailure(apiError.throwable)
                    // A failed lookup also clears the cached request rather than keeping an older
                    // one.
                    _myInstantChat.value = null
                    continuation.resumeWithException(Error("getMyInstantChatRequest Api returned with error", apiError.throwable))
                }
            })
        }
    }

    override suspend fun getAvailableInstantChats(): List<InstantChatItem> {
        // The call is still enqueued and completes through its callback. withContext only sets
        // where this block starts, and the result is returned to the caller's context.
        return withContext(Dispatchers.IO) {
            // Call the Retrofit API
            suspendCoroutine { continuation ->
               _availableChatCall = instantChatService.getAvailableChats()
                _availableChatCall?.enqueue(object : BaseCallback<InstantChatListResponse>() {
                    override fun onApiSuccess(apiResponse: ApiResponse.ApiSuccess<InstantChatListResponse>) {
                        super.onApiSuccess(apiResponse)
                        apiResponse.response?.let {
                            // Resumes with the list carried in the response. A null body instead
                            // resumes with an Error.
                            continuation.resume(it.instantChatRequests)
                        } ?: run {
                            continuation.resumeWithException(Error("getAvailableInstantChats api response returned with empty result"))
                        }
                    }

                    override fun onApiFailure(apiError: ApiResponse.ApiError<InstantChatListResponse>) {
                        super.onFailure(apiError.throwable)
                        continuation.resumeWithException(Error("getAvailableInstantChats Api returned with error", apiError.throwable))
                    }
                })
            }
        }
    }
    /**
     * Synchronous read of the shared LiveData, so it reflects the last value set and not any
     * postValue that is still pending.
     */
    override val cachedInstantChatRequest: ExistingInstantChatRequest?
        get() = _myInstantChat.value

    /**
     * Cancels each stored call that is not null. Calls already finished or replaced by a newer
     * call are not affected.
     */
    override fun onCleared() {
        _requestChatCall?.cancel()
        _cancelChatCall?.cancel()
        _acceptChatCall?.cancel()
        _myChatCall?.cancel()
        _availableChatCall?.cancel()
    }

    data class InstantChatAcceptBody(
        @Expose
        @SerializedName(value = "choseToAcceptRequests")
        val choseToAcceptRequests: Boolean
    )

    /**
     * Runs after the property initializers above it, so _instantChatsViewed already exists. It
     * uses setValue, so the repository must be constructed on the main thread.
     */
    init {
        _instantChatsViewed.value = false
    }
}
