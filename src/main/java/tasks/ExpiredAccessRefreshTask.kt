package tasks

import access.ExpiredAccessManager
import app.access.ExpiredAccessEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the user and the user config and posts the access state: access back clears
 * dialogShown and posts a hidden event; expired access posts the dialog (texts from the user
 * config, null when it holds none) only while it is not shown yet with its texts.
 */
class ExpiredAccessRefreshTask(
    private val manager: ExpiredAccessManager,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val user = manager.userRepository.refreshMyUserAsync()
        val config = manager.configRepo.getUserConfig()
        manager.userConfig = config
        if (!user.hasExpiredRole()) {
            manager.dialogShown = false
            manager.dialogEvent.postValue(ExpiredAccessEvent(false, null))
        } else if (!manager.dialogShown || manager.dialogEvent.value?.dialog == null) {
            // Also when the screen's check showed it before the config's texts were known.
            manager.dialogEvent.postValue(ExpiredAccessEvent(true, config.texts?.expiredAccessDialog))
            manager.dialogShown = true
        }
    }
}
