/*
 * Keeps local chat and profile state current. updateMessage folds an incoming message into the
 * stored conversation for its room; when no conversation is stored, it fetches that room's
 * participation info and adds it instead. loadLottie runs repeated composition loads into a shared
 * holder until one succeeds or the retry callback declines, then settles the holder's deferred
 * with the result or with the last error. loadCommunities fetches life challenges and journeys for
 * the current user and publishes one community entry per journey. Each method works only through
 * the repository or view model passed in and keeps no state of its own between calls.
 */
package chat5

import app.lottie.LottieRawSource
import app.lottie.LottieSpecHolder
import app.profile.nav.ProfileViewModel
import app.profile.nav.MyCommunitiesProfileUiData
import com.bralador.bralador.fragments.chat.conversations.LastMessage
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ChatUpdateWorker(private val repository: ChatRepository2) {

    suspend fun updateMessage(message: ChatMessage) {
        val existingItem = repository.dataStore.findByRoomId(message.roomId)

        if (existingItem != null) {
            val senderName = message.user.getDisplayName()
            val text = message.message ?: ""
            repository.dataStore.save(
                existingItem.copy(
                    lastMessage = when {
                        // Image is tested before video, so a message with both URLs shows as
                        // Image. Only messages with neither fall through to raw text, which is
                        // empty when message is null.
                        message.mediaData?.getImageUrl() != null -> {
                            LastMessage.Image(senderName)
                        }

                        message.mediaData?.getVideoUrl() != null -> {
                            LastMessage.Video(senderName)
                        }

                        else -> {
                            LastMessage.RawText(text)
                        }
                    },
                    timeOfLastMessage = repository.dateFormatter.parseDate(message.createdAt).millis,
                    unreadMessagesCount = if (existingItem.otherUserId == message.userId) {
                        // Only messages from the other participant raise the unread count: with 2
                        // unread, a message from otherUserId makes 3, while the current user's own
                        // message leaves 2.
                        existingItem.unreadMessagesCount + 1
                    } else {
                        existingItem.unreadMessagesCount
                    }
                )
            )
            // The message cache is updated after the conversation entry is saved, and only when a
            // stored conversation was found.
            repository.messageCache.update(message)
        } else {
            // No local conversation for this room yet: fetch it from the server
            val roomsInfo = repository.syncer.getParticipationInfo(listOf(message.roomId))
            repository.addRooms(roomsInfo)
        }
    }


    suspend fun loadLottie(
        onRetry: suspend (Int, Throwable) -> Boolean,
        context: Context,
        rawSource: LottieRawSource,
        composition: MutableState<LottieSpecHolder>
    ) {
        var isLoadingError: Throwable? = null
        // isLoadingError holds the latest failure and is set together with failedCount, so it is
        // non-null whenever failedCount is above zero, which the loop condition's !! relies on.
        var failedCount = 0

        // Keeps loading until it succeeds or the retry callback gives up
        while (
            !composition.value.isLoaded &&
            (failedCount == 0 || onRetry(failedCount, isLoadingError!!))
        ) {
            try {
                // This resolves to "fonts/" because the constant is not blank and already ends
                // with '/'.
                val fontAssetsFolder = when {
                    "fonts/".isBlank() -> null
                    "fonts/".endsWith('/') -> "fonts/"
                    else -> "fonts/" + "/"
                }
                val compositionResult = com.bumptech.glide.d_2.H(
                    context,
                    rawSource,
                    null,
                    fontAssetsFolder,
                    ".ttf",
                    "__LottieInternalDefaultCacheKey__"
                )
                val holder = composition.value
                // The write happens under the holder's lock and only while the holder is
                // incomplete, so the deferred is completed at most once even if another caller
                // settles it first.
                synchronized(holder) {
                    if (!holder.isComplete) {
                        holder.lottieComposition = compositionResult
                        holder.deferred.complete(compositionResult)
                    }
                }
            } catch (error: Throwable) {
                // Any throwable is caught and counted; the next loop check passes the new count
                // and this error to onRetry.
                isLoadingError = error
                failedCount++
            }
        }

        // This is reached once the loop exits. If the holder is still incomplete and some attempt
        // failed, the last error is stored and the deferred fails with it, so awaiting callers
        // receive the exception.
        if (!composition.value.isComplete && isLoadingError != null) {
            val holder = composition.value
            synchronized(holder) {
                if (!holder.isComplete) {
                    holder.error = isLoadingError
                    holder.deferred.completeExceptionally(isLoadingError)
                }
            }
        }
    }


    internal suspend fun loadCommunities(viewModel: ProfileViewModel, scope: CoroutineScope) {
        // Returns without touching the view model when there is no current user or that user has
        // no id.
        val currentUser = viewModel.userDataSource.currentUser.value ?: return
        val currentUserId = currentUser.id ?: return

        // Each async is awaited immediately, so challenges are fetched completely before the
        // journey fetch starts.
        viewModel.lifeChallenges = scope.async {
            viewModel.fetchLifeChallenges()
        }.await()
        viewModel.myJourneys = scope.async {
            viewModel.authService.fetchJourneys(currentUserId)
        }.await()
        val journeys = viewModel.myJourneys
        // A null challenge list is treated as empty, so every journey then gets a blank id, title
        // and subtitle.
        val challengesList = viewModel.lifeChallenges ?: emptyList<LifeChallengeItem>()

// build communities list
        val communitiesResult = journeys.map { journeyResponse ->
            val sharedStepsCount =
                journeyResponse.steps?.count { it.status == JourneyStep.StepStatus.BEEN_THERE.type }
                    ?: 0
            // Steps are matched on the status's type value. A journey with steps BEEN_THERE,
            // BEEN_THERE, FOLLOWING gives sharedSteps 2 and willVisitSteps 1, and null steps give
            // 0 for both.
            val willVisitStepsCount =
                journeyResponse.steps?.count { it.status == JourneyStep.StepStatus.FOLLOWING.type }
                    ?: 0

            // The first challenge whose id equals lifeChallengeId is used; journeys with no match
            // still appear, with empty strings.
            val challenge: LifeChallengeItem? =
                challengesList.firstOrNull { item -> item.id == journeyResponse.lifeChallengeId }

            MyCommunitiesProfileUiData(
                sharedSteps = sharedStepsCount,
                willVisitSteps = willVisitStepsCount,
                id = challenge?.id ?: "",
                title = challenge?.title ?: "",
                subtitle = challenge?.subtitle ?: "",
            )
        }

        viewModel.logger.info(
            viewModel.className,
            "buildCommunitiesWithSharedSteps return: $communitiesResult"
        )
        // Publishes the whole list at once, with one entry per journey in journey order.
        viewModel.communitiesLiveData.value = communitiesResult
    }
}
