package helpers

import androidx.core.os.bundleOf
import androidx.navigation.NavController

object AppUtils {
    /**
     * Opens the community with [communityId] on the tab [destinationId]: the tab's destination
     * gets the id under "communityId".
     */
    @JvmStatic
    fun navigateToCommunity(navController: NavController, destinationId: Int, communityId: String) {
        navController.navigate(destinationId, bundleOf("communityId" to communityId))
    }
}
