/*
 * Drives the instant chat header on the conversation tab. It picks a starting view state from the
 * cached user flag and the lock flag. It then moves between the default, helper, first-time
 * helper, searching and off states as the user taps and as request status updates arrive. Each
 * lock emission rebuilds the state. When the user is unlocked and the state is not off, it
 * subscribes to socket updates and asks the repo for any existing request. Results go out only
 * through LiveData fields: view state, navigation target, helper chat count, lock state, error
 * text and the delayed search text.
 */
package com.bralador.bralador.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.R
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.ConversationTabScreen
import com.bralador.bralador.network.response.InstantChatRequest
import com.bralador.bralador.network.response.InstantChatUserFlag
import com.bralador.bralador.repositories.AppPermissionsRepo
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.InstantChatRepo
import com.bralador.bralador.repositories.PushNotificationManager
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.viewModels.MainInstantChatViewModel.NavigationTarget
import com.bralador.bralador.viewModels.MainInstantChatViewModel.ViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.Seconds

/**
 * Callbacks on the main thread set LiveData directly, while coroutine and Rx paths write through
 * postValue.
 */
class MainInstantChatViewModelImpl(
    private val instantChatRepo: InstantChatRepo,
    private val configRepo: ConfigRepo,
    appPermissionsRepo: AppPermissionsRepo,
    private val analyticsManager: AnalyticsManager,
    private val logger: Logger,
    pusherManager: PusherManager,
    private val sharedPref: SharedPrefsUtils,
    private val pushNotificationManager: PushNotificationManager,
    application: Application
) :
    AndroidViewModel(application),
    MainInstantChatViewModel {

    private companion object {
        /**
         * Passed to delay(), so the unit is milliseconds.
         */
        const val SEARCH_DELAY = 3_000L // Show an additional text after 3 seconds of searching,
    }

    /**
     * Util
     */
    private val logTag = MainInstantChatViewModelImpl::class.java.simpleName
    /**
     * Set at the end of every lock callback, and read when a MATCH status restores it; reading it
     * before the first lock emission throws.
     */
    override lateinit var originalViewState: ViewState
    /**
     * Cancelled by changeScreenState whenever a state other than SearchingState is set.
     */
    private var searchDelayJob: Job? = null

    /**
     * Outputs
     */
    override val viewState = MediatorLiveData<ViewState>()
    override val navigationTarget = MutableLiveData<NavigationTarget>()
    override val helperChatsCount = MutableLiveData<Int>()
    override val lockState = MutableLiveData<Boolean>()

    override fun errors(): LiveData<String> = errorView

    private val errorView = MutableLiveData<String>()

    override val observeSearchDelay = MutableLiveData<String>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Set on a search tap and cleared on cancel; sendOnCancelButtonAnalytics sends nothing while
     * it is null.
     */
    private var clickedSearchButtonTimeStamp: DateTime? = null

    init {

       // Runs on every emission of the lock flag, so the view state, navigation target, lock state
       // and socket subscription are rebuilt each time the lock changes.
       viewState.addSource(appPermissionsRepo.isInstantChatLocked) { isLocked ->
           when (configRepo.getCachedInstantChatConfig()) {
               // Accepting and welcomed users get the helper side; isPromotedBuddy is set before
               // the state that carries it is built.
               InstantChatUserFlag.ACCEPT, InstantChatUserFlag.WELCOME_NEW_USER -> {
                   getInstantChatsCount()
                   navigationTarget.value = NavigationTarget.ShowHelper
                   isPromotedBuddy = true

                   // FirstTimeHelper is shown until onFirstTimeHelperClick stores the opened flag.
                   when (sharedPref.instantChatOpenedAlready) {
                       true -> viewState.value = ViewState.HelperState(isPromotedBuddy)
                       false ->  viewState.value = ViewState.FirstTimeHelper

                   }
                   lockState.value = isLocked
               }
               // Requesting users get the default searcher side with isPromotedBuddy false.
               InstantChatUserFlag.REQUEST_POTENTIAL_ACCEPT, InstantChatUserFlag.REQUEST -> {
                   navigationTarget.value = NavigationTarget.ShowBuddy
                   isPromotedBuddy = false
                   viewState.value = ViewState.DefaultState(isPromotedBuddy)
                   lockState.value = isLocked
               }
               // OFF sets only the view state; the navigation target and lock state keep their
               // earlier values.
               InstantChatUserFlag.OFF -> {
                   viewState.value = ViewState.OffState
               }
           }

           // viewState.value was set synchronously just above, so this check sees the new state.
           if (!isLocked && viewState.value != ViewState.OffState) {
               // Drops the subscription from an earlier lock emission so each socket update is
               // handled once.
               compositeDisposable.clear()
               pusherManager.getMyInstantChatRequestUiUpdates()
                   .subscribeOn(AndroidSchedulers.mainThread())
                   .subscribeBy(
                       onNext = { instantChatRequest ->
                           handleInstantChatRequestStatusChanged(instantChatRequest)
                       }
                   ).also {
                       compositeDisposable.add(it)
                   }

               getMyInstantChatStatus()
           }

           originalViewState = viewState.value!!
       }

    }

    override var isPromotedBuddy: Boolean = false

    override fun onErrorShown() {
        errorView.value = null
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    override fun onHeaderClicked() {
        // A locked user is sent to the pay wall and the header does nothing else.
        if (lockState.value == true) {
            navigationTarget.value = NavigationTarget.ShowPayWall
        } else {
            when(viewState.value) {
                is ViewState.DefaultState -> onSearchButtonClick()
                is ViewState.HelperState -> onHelpSomeoneClick()
                else -> {}
            }
            // Refreshes the helper count after every unlocked header tap, whatever the state.
            getInstantChatsCount()
        }
    }

    override fun onHelpSomeoneClick() {
        analyticsManager.sendAnalyticsEvent(ConversationTabScreen.InstantOpenHelpersFromConversation)
        navigationTarget.value = NavigationTarget.OpenHelperScreen
    }

    override fun onSearchButtonClick() {
        // Repeated taps while searching start no second request or timer.
        if (viewState.value == ViewState.SearchingState) return
        clickedSearchButtonTimeStamp = DateTime()
        analyticsManager.sendAnalyticsEvent(ConversationTabScreen.ClickInstantInitiateFromConversation)
        sendRequestInstantChat()

        // Work as a regular timer and don't override when job ends.
        searchNotifyOnDelay()
        // sendRequestInstantChat also posts SearchingState from its coroutine; with postValue,
        // only the last pending value reaches observers.
        changeScreenState(ViewState.SearchingState)
    }
    private fun searchNotifyOnDelay() {
        logger.d(logTag, "in searchNotifyOnDelay")
        // The job lives in viewModelScope, so clearing the view model cancels it too.
        searchDelayJob = viewModelScope.launch {
            delay(SEARCH_DELAY)
            logger.d(logTag, "after _searchDelayJob delay ends, update the ui")
            observeSearchDelay.postValue(getApplication<Application>().getString(R.string.instant_chat_searching_title_after_delayed))
        }
    }

    override fun onCancelButtonClick() {
        // Cancel acts only while searching. The state returns to default whether the repo call
        // succeeds or throws, and a failure also posts an error.
        if (viewState.value == ViewState.SearchingState) {
            sendOnCancelButtonAnalytics()
            clickedSearchButtonTimeStamp = null
            viewModelScope.launch {
                try {
                    instantChatRepo.cancelInstantChat()
                    changeScreenState(ViewState.DefaultState(isPromotedBuddy))
                } catch (e: Throwable) {
                    changeScreenState(ViewState.DefaultState(isPromotedBuddy))
                    errorView.postValue(getApplication<Application>().getString(R.string.something_went_wrong))
                }
            }
        }
    }

    override fun onSwapMenuClick() {
        // Offers the swap toward the other side; other states show nothing.
        when(viewState.value) {
            is ViewState.DefaultState -> navigationTarget.value = NavigationTarget.ShowSwapToHelper
            is ViewState.HelperState -> navigationTarget.value = NavigationTarget.ShowSwapToBuddy
            else -> {}
        }

    }

    /**
     * Flips between the request side and the help side; the analytics argument names the side
     * being left.
     */
    override fun onSwapMenuActionButtonClick() {
        when(viewState.value) {
            is ViewState.DefaultState -> {
                analyticsManager.sendAnalyticsEvent(ConversationTabScreen.InstantSwitchStateFromConversation("request"))
                changeScreenState(ViewState.HelperState(isPromotedBuddy))
            }
            is ViewState.HelperState -> {
                analyticsManager.sendAnalyticsEvent(ConversationTabScreen.InstantSwitchStateFromConversation("accept"))
                changeScreenState(ViewState.DefaultState(isPromotedBuddy))
            }
            else -> {}
        }
    }

    override fun onFirstTimeHelperClick() {
        // Persisting the flag makes later lock emissions choose HelperState instead of
        // FirstTimeHelper.
        sharedPref.instantChatOpenedAlready = true
        changeScreenState(ViewState.HelperState(isPromotedBuddy))
    }

    override fun setIsInstantChatFragmentVisibility(isVisible: Boolean) {
        pushNotificationManager.setInstantChatFragmentVisible(isVisible)
    }

    private fun sendOnCancelButtonAnalytics() {
        clickedSearchButtonTimeStamp?.let {
            // Seconds counts whole seconds, so a cancel 7.8 seconds after the tap reports 7.
            val seconds = Seconds.secondsBetween(it, DateTime()).seconds
            analyticsManager.sendAnalyticsEvent(ConversationTabScreen.ClickCancelInstantFromConversation(seconds))
        }
    }


    private fun changeScreenState(state: ViewState) {
        logger.d(logTag, "changeScreenState: ${state::class.java.simpleName}")

        // Leaving the searching state stops a pending hint so it cannot appear later, while
        // setting SearchingState again keeps the running timer.
        if (state != ViewState.SearchingState && searchDelayJob?.isActive == true) {
            logger.d(logTag, "cancel _searchDelayJob since not in Searching state")
            searchDelayJob?.cancel()
        }

        // postValue lets this be called from the main thread, the IO dispatcher and Rx callbacks
        // alike.
        viewState.postValue(state)
    }



    private fun handleInstantChatRequestStatusChanged(request: InstantChatRequest?) {
        // A null request or status is ignored, as is any status other than the three handled.
        request?.status?.let {
            when (it) {
                InstantChatRequest.Status.OPEN -> {
                    changeScreenState(ViewState.SearchingState)
                }
                InstantChatRequest.Status.MATCH -> {
                    // Restores the state saved at the last lock emission, then opens the chat room
                    // with the accepting user's id and first name, or an empty name when there is
                    // none.
                    changeScreenState(originalViewState)
                    navigationTarget.postValue(
                        NavigationTarget.ChatRoom(request.acceptingUser.id, request.acceptingUser.getFirstName() ?: "")
                    )
                }
                // No match posts an error message and returns to the default searcher state.
                InstantChatRequest.Status.NO_MATCH -> {
                    errorView.postValue(getApplication<Application>().getString(R.string.instant_chat_no_match_title))
                    changeScreenState(ViewState.DefaultState(isPromotedBuddy))
                }
                else -> {}
            }
        }
    }

    private fun sendRequestInstantChat() {
        // Locked users never send a request; lockState must already hold a value, or the !!
        // throws.
        if (lockState.value!!) return

        viewModelScope.launch {
            // The repo call and the state changes run on the IO dispatcher, which is why
            // changeScreenState posts rather than sets.
            withContext(Dispatchers.IO) {
                try {
                // Searching is shown before the request; the status in the response then picks the
                // next state.
                changeScreenState(ViewState.SearchingState)
                val request = instantChatRepo.requestInstantChat()
                handleInstantChatRequestStatusChanged(request)
            } catch (e: Throwable) {
                    changeScreenState(ViewState.DefaultState(isPromotedBuddy))
                    errorView.postValue(getApplication<Application>().getString(R.string.something_went_wrong))
                }
            }
        }
    }

    private fun getInstantChatsCount() {
        // Failures are only logged, and helperChatsCount keeps its previous value.
        val coroutineHandler = CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "Failed to delete date", throwable)
        }

        viewModelScope.launch(coroutineHandler) {
            val instantChats = instantChatRepo.getAvailableInstantChats()
            // Posts the number of available chats, which is zero for an empty list.
            helperChatsCount.postValue(instantChats.size)
        }
    }

    private fun getMyInstantChatStatus() {
        // Locked users skip the status query.
        if (lockState.value == true) return
        viewModelScope.launch {
            try {
                instantChatRepo.getMyInstantChatRequest().also {
                    // Only an existing request changes the state; otherwise the state from the
                    // lock callback stays.
                    if (it.hasExistingInstantChatRequest) {
                        changeScreenState(ViewState.SearchingState)
                    }
                }
            } catch (e: Throwable) {
                // A failure posts a generic error and leaves the view state unchanged.
                withContext(viewModelScope.coroutineContext) {
                    errorView.postValue(getApplication<Application>().getString(R.string.something_went_wrong))
                }
            }
        }
    }
}
