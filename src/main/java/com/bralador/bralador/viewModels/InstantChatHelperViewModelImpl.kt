/*
 * View model for the helper side of instant chats. On creation it marks chats as viewed, fills a
 * map of life-challenge titles by id and then picks the first screen state, loading chats unless
 * the first-timer screen is shown. The screen state, the list of available chats and the result of
 * accepting a chat are exposed as LiveData. Clicking a chat logs an analytics event and accepts
 * that user's chat, and every accept result triggers a fresh load of the list.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.AnalyticsEventType
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.network.response.InstantChatItem
import com.bralador.bralador.repositories.InstantChatRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.model.RepoResponse
import com.bralador.bralador.sharedprefers.SharedPrefsUtils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstantChatHelperViewModelImpl(
    private val isPromotedBuddyFlag: Boolean,
    private val instantChatRepo: InstantChatRepo,
    private val lifeChallengesRepo: LifeChallengeRepo,
    private val sharedPref: SharedPrefsUtils,
    private val analyticsManager: AnalyticsManager,
    private val logger: Logger

) : ViewModel(), InstantChatHelperViewModel {
    val logTag = InstantChatHelperViewModelImpl::class.java.simpleName

    /**
     * Written only through changeScreenState, so it stays unset until init finishes its first two
     * steps.
     */
    private val mScreenState = MutableLiveData<InstantChatHelperState>()
    private val _availableChatsLiveData = MutableLiveData<List<InstantChatItem>>()
    private val _acceptedChatLiveData = MediatorLiveData<RepoResponse<ChatRoom>>()

    /**
     * Filled once in init, keyed by life challenge id with the title as value.
     */
    private val lifeChallengesNamesById = hashMapOf<String, String>()


    /**
     * The three steps run in order in one coroutine, so the title map is filled before the first
     * chat load that init starts. If any step throws, the handler logs it under the summary
     * message and the later steps are skipped, leaving the screen state unset.
     */
    init {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "Failed to get life challenges summary info", throwable)
        }
        viewModelScope.launch(coroutineExceptionHandler) {
            instantChatRepo.markInstantChatsViewed(true)
            populateLifeChallengesMap()
            decideInitScreenState()
        }
    }

    override fun isPromotedBuddy(): Boolean {
        return isPromotedBuddyFlag
    }

    override fun observeScreenState(): LiveData<InstantChatHelperState> {
        return mScreenState
    }

    override fun observeAvailableChats(): MutableLiveData<List<InstantChatItem>> {
        return _availableChatsLiveData
    }

    override fun observeAcceptedChat(): LiveData<RepoResponse<ChatRoom>> {
        return _acceptedChatLiveData
    }

    /**
     * LiveData hands its last value to new observers, so clearing it stops the same room from
     * being delivered again.
     */
    override fun userNavigatedIntoTheRoom() {
        _acceptedChatLiveData.value = null
    }

    /**
     * Example: a helper who is not promoted clicks position 2 with 5 open requests, which sends
     * open_requests "5", index "2" and user_role "helper".
     */
    override fun chatClicked(userId: String, position: Int, openRequests: Int) {
        val events = HashMap<String, String>()
        events["open_requests"] = openRequests.toString()
        events["index"] = position.toString()
        events["user_role"] = if (isPromotedBuddy()) "buddy" else "helper"

        analyticsManager.analyticsEvent(AnalyticsEventType.InstantChatRequestsChat, events)
        acceptChat(userId)
    }

    /**
     * Saving the flag makes the next init go straight to DEFAULT and load chats.
     */
    override fun letsStartClicked() {
        sharedPref.instantChatOpenedAlready = true
        changeScreenState(InstantChatHelperState.DEFAULT)
        getAvailableChats()
    }

    override fun getAvailableChats() {
        viewModelScope.launch {
            // The work runs on the IO dispatcher, so every LiveData update here uses postValue.
            withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    instantChatRepo.getAvailableInstantChats()
                }.fold(
                    onSuccess = {
                        kotlin.runCatching {
                            // An empty list leaves the earlier chat list untouched and only
                            // changes the state, unless the first-timer screen is showing.
                            if (it.isEmpty()) {
                                if (mScreenState.value != InstantChatHelperState.FIRST_TIMER) {
                                    changeScreenState(InstantChatHelperState.NO_CHATS_FOUND)
                                }
                            } else {
                                _availableChatsLiveData.postValue(it)
                            }
                        }.getOrElse {
                            changeScreenState(InstantChatHelperState.NO_CHATS_FOUND)

                        }
                    },
                    onFailure = {
                        changeScreenState(InstantChatHelperState.NO_CHATS_FOUND)
                    }
                )

            }
        }
    }

    /**
     * Returns the map itself, not a copy, so it can be empty if read before init has filled it.
     */
    override fun getLifeChallengesNamesById(): HashMap<String, String> {
        return lifeChallengesNamesById
    }

    /**
     * A null summary list leaves the map unchanged, and for a repeated id the later title wins.
     */
    private suspend fun populateLifeChallengesMap() {
        lifeChallengesRepo.getLifeChallengeSummaries()?.forEach {
            lifeChallengesNamesById[it.id] = it.title
        }
    }

    private fun decideInitScreenState() {
        if (sharedPref.instantChatOpenedAlready) {
            changeScreenState(InstantChatHelperState.DEFAULT)
            getAvailableChats()
        } else {
            changeScreenState(InstantChatHelperState.FIRST_TIMER)
        }
    }

    /**
     * postValue lets callers on the IO thread use this. If several states are posted before the
     * main thread runs, only the last one is delivered.
     */
    private fun changeScreenState(screenState: InstantChatHelperState) {
        mScreenState.postValue(screenState)
    }

    /**
     * Each accept adds its own source. The source is removed on its first emission, so each accept
     * yields one result, and after that the list is reloaded.
     */
    private fun acceptChat(userId: String) {
        val data = instantChatRepo.acceptInstantChat(userId, isPromotedBuddy())
        _acceptedChatLiveData.addSource(data) {
            _acceptedChatLiveData.removeSource(data)
            _acceptedChatLiveData.value = it
            getAvailableChats()
        }
    }
}
