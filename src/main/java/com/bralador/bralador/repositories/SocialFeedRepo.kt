/*
 * Declares the contract for social feed suggestions. Feeds are loaded by suggestion type, for a
 * goals checkup or for joining a group, either as LiveData of Resource or as a suspend result.
 * Interactions, reactions and views are reported back through the same interface.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.feed.CallToAction
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import com.bralador.bralador.repositories.model.SuggestionFeed
import com.bralador.bralador.utils.Resource

/**
 * 60 * 60 * 1000 = 3,600,000 ms, well within Int range; internal limits it to this module.
 */
internal const val ONE_HOUR_IN_MILLIS = 60 * 60 * 1000

interface SocialFeedRepo: BaseRepo{
    fun getSocialFeed(type: SuggestionsServerModel.Type): LiveData<Resource<SuggestionFeed>>
    fun getSocialFeedForGoalsCheckupLiveData(goalCheckupId: String): LiveData<Resource<SuggestionFeed>>
    /**
     * Suspend counterpart of the LiveData variant above, returning one Resource instead of a
     * stream.
     */
    suspend fun getSocialFeedForGoalsCheckup(goalCheckupId: String): Resource<SuggestionFeed>
    fun getSocialFeedForJoinGroup(lifeChallengeId: String): LiveData<Resource<SuggestionFeed>>

    /**
     * goalId defaults to null, so callers outside a goal context may omit it.
     */
    suspend fun makeInteraction(
        suggestionId: String,
        type: CallToAction.Type,
        suggestionType: SuggestionsServerModel.Type,
        goalId: String? = null): String?
    fun changeReactedToCompleted()

    fun removeInteractedSuggestionsFromHomeComponent(
        suggestionTypeSource: SuggestionsServerModel.Type,
        goalId: String? = null
    )
    suspend fun onReaction(suggestionId: String, type: ReactionType,
                           suggestionType: SuggestionsServerModel.Type, goalId: String? = null)

    suspend fun reportViewed(suggestionId: String)
}
