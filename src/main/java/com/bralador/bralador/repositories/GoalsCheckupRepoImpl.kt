package com.bralador.bralador.repositories

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps, per goal id, the number of unread social-feed and content-feed items of the goals
 * check-up. A goal whose counts can't be loaded gets -1 for both.
 */
class GoalsCheckupRepoImpl(
    private val contentFeedRepo: ContentFeedRepo,
    private val socialFeedRepo: SocialFeedRepo,
    private val sharedPrefsUtils: SharedPrefsUtils,
    private val logger: Logger
) : GoalsCheckupRepo {

    private val logTag = "GoalsCheckupRepoImpl"
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val socialFeedUnread = ConcurrentHashMap<String, Int>()
    private val contentFeedUnread = ConcurrentHashMap<String, Int>()

    /** Goals are counted one after another; the two feeds of one goal load together. */
    override fun setNewAddedGoalsUnreadItems(goals: List<SelectedGoal>) {
        scope.launch {
            goals.forEach { goal ->
                try {
                    coroutineScope {
                        val social = async { socialFeedRepo.getSocialFeedForGoalsCheckup(goal.goalId).data?.suggestions?.size }
                        val content = async { contentFeedRepo.getContentFeedByGoalId(goal.goalId).data?.contentItems?.size }
                        socialFeedUnread[goal.goalId] = social.await() ?: 0
                        contentFeedUnread[goal.goalId] = content.await() ?: 0
                    }
                } catch (e: Exception) {
                    logger.e(logTag, "got exception while calling await with ${goal.goalId}", e)
                    socialFeedUnread[goal.goalId] = -1
                    contentFeedUnread[goal.goalId] = -1
                }
            }
        }
    }
}
