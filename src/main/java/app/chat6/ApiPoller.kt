/*
 * Makes one popupSource call for a PopupRepoHolder, chosen by kind: 0 acknowledges helper status,
 * 1 fetches loyalty certification, 2 reclaims helper status, and any other value reclaims trainee
 * status.
 */
package app.chat6

class ApiPoller(
    private val kind: Int,
    private val owner: PopupRepoHolder,
) {
    suspend fun poll(): Any? {
        return when (kind) {
            0 -> {
                owner.popupSource.acknowledgeHelperStatus()
            }
            1 -> {
                owner.popupSource.fetchLoyaltyCertification()
            }
            2 -> {
                owner.popupSource.reclaimHelperStatus()
            }
            else -> {
                owner.popupSource.reclaimHelperTraineeStatus()
            }
        }
    }
}
