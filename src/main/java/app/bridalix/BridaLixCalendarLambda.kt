package app.bridalix

import android.net.Uri
import typography.ThemeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.ui.aggregated_architecture.community_events_calendar.BridaLixCalendarFragment
import org.koin.android.ext.android.get

/**
 * classId 0 wraps the id 1 lambda in the theme's text style. Any other id draws the
 * calendar card for the fragment.
 */
class BridaLixCalendarLambda(
    val bridaLixCalendarFragment: BridaLixCalendarFragment,
    val classId: Int,
) {
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> ThemeDefaults.ProvideTextStyle(null) { BridaLixCalendarLambda(bridaLixCalendarFragment, 1)() }
            else -> {
                val fragment = bridaLixCalendarFragment
                // The stored click action is reused while the fragment stays the same.
                val onClick = remember(fragment) {
                    {
                        // Nothing opens unless both the arguments and the URL are present.
                        val url = fragment.arguments?.getString("arg_community_events_url")
                        if (url != null) {
                            fragment.get<Router>().openLinkOutTheApp(fragment.requireContext(), Uri.parse(url))
                        }
                    }
                }
                BridaLixCalendarComponents.showCalendarCard(onClick)
            }
        }
    }
}
