/*
 * Counts, per goal, the new items in the goal's check-up social and content feeds and keeps the
 * counts in memory for the getters. A count posts false, fetches both feeds of each goal
 * concurrently on the IO dispatcher while going through the goals one after another, then posts
 * true. Marking a feed read stores -1 and posts true again. Every map is guarded by the instance's
 * lock, because counts are written from IO threads and read from callers' threads.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Counts, per goal, the items marked new in its check-up social feed and content feed. A feed
 * that can't be read counts -1 and adds nothing to the goal's number of new items.
 */
internal class GoalsCheckupRepoImpl(
    private val contentFeedRepo: ContentFeedRepo,
    private val socialFeedRepo: SocialFeedRepo,
    private val sharedPrefsUtils: SharedPrefsUtils,
    private val logger: Logger,
) : GoalsCheckupRepo {

    private val tag = "GoalsCheckupRepoImpl"
    /**
     * False while a count runs; true after a count ends or after a feed is marked read.
     */
    private val unreadCounter = MutableLiveData<Boolean>()
    /**
     * goalId to its count of new items; -1 means the feed failed or was read, and an absent goal
     * reads as 0.
     */
    private val socialUnread = HashMap<String, Int>()
    private val contentUnread = HashMap<String, Int>()
    /**
     * Snapshot of the shared-preferences flag taken at the first count; marking a screen seen
     * later does not change what isNotAchievedScreenSeenByGoalId returns.
     */
    private val seenBeforeSession = HashMap<String, Boolean>()
    private var seenLoaded = false

    override fun getGoalsCheckupUnreadCounter(): LiveData<Boolean> = unreadCounter

    override suspend fun calculateSocialAndContentUnreadItems(goals: List<SelectedGoal>?) {
        logger.i(tag, "in calculateSocialAndContentUnreadItems")
        // The seen flags are read once, on the session's first count.
        synchronized(this) {
            if (!seenLoaded) {
                seenLoaded = true
                // Only the goals passed on that first call are loaded, so a goal added afterwards
                // reads false.
                goals?.forEach {
                    seenBeforeSession[it.goalId] = sharedPrefsUtils.getGoalNotAchievedScreenShown(it.goalId)
                }
            }
        }
        unreadCounter.postValue(false)
        withContext(Dispatchers.IO) {
            goals?.forEach { goal ->
                try {
                    coroutineScope {
                        // A null data or list gives -1; otherwise only isNew items count, e.g. 5
                        // suggestions with 2 new gives 2.
                        val social = async {
                            socialFeedRepo.getSocialFeedForGoalsCheckup(goal.goalId).data
                                ?.suggestions?.count { it.isNew } ?: -1
                        }
                        val content = async {
                            contentFeedRepo.getContentFeedByGoalId(goal.goalId).data
                                ?.contentItems?.count { it.isNew } ?: -1
                        }
                        val counts = social.await() to content.await()
                        // Both feeds are written together under the lock, so a reader never sees
                        // one feed of a goal updated without the other.
                        synchronized(this@GoalsCheckupRepoImpl) {
                            socialUnread[goal.goalId] = counts.first
                            contentUnread[goal.goalId] = counts.second
                        }
                    }
                } catch (e: Exception) {
                    // If either fetch throws, coroutineScope cancels the other; both feeds of that
                    // goal become -1 and the loop goes on to the next goal.
                    logger.e(tag, "got exception while counting new items of ${goal.goalId}", e)
                    synchronized(this@GoalsCheckupRepoImpl) {
                        socialUnread[goal.goalId] = -1
                        contentUnread[goal.goalId] = -1
                    }
                }
            }
        }
        unreadCounter.postValue(true)
    }

    /**
     * Negative counts clamp to 0: social -1 and content 3 gives 3, and an uncounted goal gives 0.
     */
    @Synchronized
    override fun getNumberOfNewItemsByGoalId(goalId: String): Int =
        (socialUnread[goalId] ?: 0).coerceAtLeast(0) + (contentUnread[goalId] ?: 0).coerceAtLeast(0)

    /** A goal just added starts over: counts kept from an earlier time it was chosen are dropped. */
    @Synchronized
    override fun setNewAddedGoalsUnreadItems(goals: List<SelectedGoal>) {
        // Removing rather than storing 0 makes the goal read as uncounted until the next count.
        goals.forEach {
            socialUnread.remove(it.goalId)
            contentUnread.remove(it.goalId)
        }
    }

    @Synchronized
    override fun getUnreadCounterSocialFeedByGoalId(goalId: String): Int = socialUnread[goalId] ?: 0

    @Synchronized
    override fun getUnreadCounterContentFeedByGoalId(goalId: String): Int = contentUnread[goalId] ?: 0

    override fun reportReadSocialFeedByGoalId(goalId: String) {
        // The -1 keeps this feed out of getNumberOfNewItemsByGoalId until a later count overwrites
        // it.
        synchronized(this) { socialUnread[goalId] = -1 }
        unreadCounter.postValue(true)
    }

    override fun reportReadContentFeedByGoalId(goalId: String) {
        synchronized(this) { contentUnread[goalId] = -1 }
        unreadCounter.postValue(true)
    }

    /**
     * Writes only to shared preferences; the in-memory snapshot keeps the value loaded at the
     * first count.
     */
    override fun setNotAchievedScreenSeenByGoalId(goalId: String) =
        sharedPrefsUtils.markGoalNotAchievedScreenShown(goalId)

    @Synchronized
    override fun isNotAchievedScreenSeenByGoalId(goalId: String): Boolean =
        seenBeforeSession[goalId] ?: false
}
