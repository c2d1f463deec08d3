/*
 * Updates the host screen each time its NavController reaches a new destination, with mode
 * choosing the host: mode 0 is the main bottom-navigation screen and any other mode is the
 * onboarding flow. On the main screen it logs the change and copies the label into the title and
 * action bar. It then shows the add-community or unread-filter controls only on their tabs,
 * rebuilds the options menu and logs a tab analytics event. During onboarding it sets the title
 * and colours the step indicators up to the current step. The host is cast to the activity its
 * mode expects, so a mismatched mode fails on the first line.
 */
package app.callbacks4

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import com.bralador.bralador.R
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.ui.aggregated_architecture.onboarding.OnBoardingMainActivity
import app.analytics.events.TappedTabCommunitiesEvent
import app.analytics.events.TappedTabHomeEvent
import app.analytics.events.TappedTabMessagesEvent
import app.analytics.events.TappedTabMyProfileEvent
import app.analytics.events.TappedTabNotificationsEvent
import app.theme2.BaseActivity

// mode 0 serves the main bottom navigation, any other mode the onboarding flow.
class NavigationChangeListener(
    val host: BaseActivity,
    val mode: Int,
) : OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        when (mode) {
            0 -> {
                val activity = host as MainNavActivity
                val logger = activity.logger
                val tag = activity.tag
                val label = destination.label
                val destinationId = destination.id
                logger.logMessage(tag + "Bottom Fragment Changed: name = " + label + ", id = " + destinationId)
                val navController = controller
                // The title comes from the controller's current destination, not the destination
                // argument. A destination without a label sets a null title here and an empty
                // action-bar title below.
                activity.title = navController.currentDestination?.label
                val supportActionBar = activity.supportActionBar
                if (supportActionBar != null) {
                    val current = navController.currentDestination
                    val title: CharSequence = current?.label ?: ""
                    supportActionBar.title = title
                }
                val currentId = destination.id
                // Each flag is true only on its own tab, so moving to any other tab clears both.
                activity.addCommunityVisible = currentId == R.id.main_communities_tab_fragment_dest
                activity.filterVisible = currentId == R.id.conversations_fragment_dest
                // This runs after both flags change, so a menu rebuilt from them reflects the new
                // tab.
                activity.invalidateOptionsMenu()
                // Example: on the conversations tab with the unread filter not selected, false is
                // passed. On any other tab false is passed whatever the selection.
                activity.showUnreadFilter(
                    activity.filterVisible &&
                        activity.viewModel.isFilterUnreadSelected.value,
                )
                val analytics = activity.viewModel.analytics
                val tabId = destination.id
                // Destinations other than these five log no tab event.
                when (tabId) {
                    R.id.conversations_fragment_dest -> analytics.logEventWithProperties(TappedTabMessagesEvent.INSTANCE)
                    R.id.my_home_fragment_dest -> analytics.logEventWithProperties(TappedTabHomeEvent.INSTANCE)
                    R.id.main_communities_tab_fragment_dest -> analytics.logEventWithProperties(TappedTabCommunitiesEvent.INSTANCE)
                    R.id.notifications_fragment_dest -> analytics.logEventWithProperties(TappedTabNotificationsEvent.INSTANCE)
                    R.id.my_profile_fragment_dest -> analytics.logEventWithProperties(TappedTabMyProfileEvent.INSTANCE)
                }
                val binding = activity.binding
                // Toolbar elevation is set to zero on every destination change in this mode.
                binding.toolbarMain.toolbar.elevation = 0f
            }

            else -> {
                val onBoardingMainActivity = host as OnBoardingMainActivity
                // Only labelled destinations get a new title, and an unlabelled one keeps the
                // previous title.
                if (destination.label != null) {
                    val title = onBoardingMainActivity.resolveTitle(destination)
                    val supportActionBar2 = onBoardingMainActivity.supportActionBar
                    supportActionBar2?.title = title
                }
                // A destination missing from destinationSteps gives null and leaves the step
                // indicators unchanged.
                val number = (onBoardingMainActivity.destinationSteps as Map<*, *>)[destination.id] as Int?
                if (number != null) {
                    val stepIndex = number
                    val binding = onBoardingMainActivity.binding
                    val steps = binding.llTabs.children
                    // Steps up to the current one are shown as done.
                    steps.forEachIndexed { index, view ->
                        if (index <= stepIndex) {
                            // Example: with four step views and a step index of 1, views 0 and 1
                            // get primary and views 2 and 3 get primary_50.
                            view.setBackgroundColor(ContextCompat.getColor(onBoardingMainActivity, R.color.primary))
                        } else {
                            view.setBackgroundColor(ContextCompat.getColor(onBoardingMainActivity, R.color.primary_50))
                        }
                    }
                }
            }
        }
    }
}
