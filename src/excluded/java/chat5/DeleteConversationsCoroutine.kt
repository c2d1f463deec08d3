/*
 * Runs one of three repository-wide actions selected by the variant. Variants 0 and 1 pass the
 * same DispatchFunction1(9) action and the continuation to com.bumptech.glide.d_2.K against the
 * repository database. Any other variant returns the personal field of the syncer's basic room
 * info.
 */
package chat5

import app.tagusers.DispatchFunction1
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DeleteConversationsCoroutine(private val variant: Int, private val repository: ChatRepository2) {
    suspend fun run(): Any? =
            when (variant) {
                0 -> {
                    try {
                        // The database helper takes the continuation directly and may suspend
                        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                            com.bumptech.glide.d_2.K(repository.dataStore.database, continuation, DispatchFunction1(9), false, true)
                        }
                    } catch (e: Throwable) {
                        // Variant 0 logs the failure and still returns Unit.
                        repository.logger.error("Failed to delete conversations", e.message, e)
                    }
                    Unit
                }
                // There is no try here, so a throwing database call surfaces to the caller instead
                // of being logged.
                1 -> {
                    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                        com.bumptech.glide.d_2.K(repository.dataStore.database, continuation, DispatchFunction1(9), false, true)
                    }
                    Unit
                }
                else -> repository.syncer.getMyRoomsBasicInfo().personal
            }
}
