/*
 * Runs one of several small callbacks chosen by kind. These are: a mentored-session push that
 * launches a notification, a list-item click reporting its adapter position, the profile goals
 * list and title update, and the continue buttons of two onboarding screens. Each branch casts
 * target and p to the types it expects, so a mismatched pairing throws ClassCastException. Every
 * built branch returns Unit, and any other kind throws IllegalStateException.
 */
package ms

import app.chat6.NotificationErrorHandler
import app.chat6.NotificationHandler
import app.chat6.NotificationUiData
import app.chat6.PersonalUpdateNotifier
import com.bralador.bralador.network.response.PusherMentoredSession
import kotlinx.coroutines.launch
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsAdapter
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsFragment
import java.util.Locale
import android.content.Intent
import android.os.Build
import android.view.View
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.permission.NotificationPermissionActivity
import com.bralador.bralador.ui.aggregated_architecture.onboarding.FinalStepAnimationActivity
import com.bralador.bralador.ui.aggregated_architecture.onboarding.OnBoardingMainActivity
import com.bralador.bralador.ui.aggregated_architecture.onboarding.PreOnBoardingActivity

/**
 * Lambda bodies merged into one class; [kind] selects which body runs and [target] is its captured value.
 */
class DispatchLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            23 -> {
                val notificationHelper = target as NotificationHandler
                val notification = (p as PusherMentoredSession).notification

                // A session without a notification does nothing and still returns Unit.
                if (notification != null) {
                    val title = notification.title
                    val subtitle = notification.subtitle
                    val imageUrl = notification.imageUrl
                    val deeplink = notification.deeplink
                    // The constructor takes deeplink before imageUrl, which is the reverse of the
                    // order in which they are read above.
                    val uiData = NotificationUiData(title, subtitle, deeplink, imageUrl)
                    // The work runs in the handler's own scope, and failures go to
                    // NotificationErrorHandler. The notifier receives both the UI data and the
                    // handler.
                    notificationHelper.scope.launch(NotificationErrorHandler(notificationHelper, 0),
                        block = PersonalUpdateNotifier(uiData, notificationHelper))
                }
                return Unit
            }
            20 -> {
                val holder = target as app.theme2.BaseViewHolder
                p as android.view.View
                // The holder's callback takes the clicked position (PositionCallback's one method).
                holder.callback.onPositionChanged(holder.getAdapterPosition())
                return Unit
            }
            18 -> {
                val fragment = target as ProfileGoalsFragment
                @Suppress("UNCHECKED_CAST")
                val data = p as List<ProfileGoalsAdapter.ProfileGoalsUiData>

                // The adapter is updated before the title, and the list size drives the plural
                // form. For example, one goal selects the plural's "one" form and three select the
                // form for 3.
                fragment.adapter.notifyChanges(data)
                val quantity = data.size
                val formattedAmount = fragment.resources.getQuantityString(R.plurals.goals_plurals, quantity)
                val firstName = fragment.arguments?.getString("FIRST_NAME")
                // With no arguments, or no IS_MY_PROFILE entry, the screen counts as the user's
                // own profile.
                val isMyProfile = fragment.arguments?.getBoolean("IS_MY_PROFILE", true) ?: true
                // The !! throws NullPointerException if the binding has already been cleared.
                val titleView = fragment.binding!!.pmuglTitle
                titleView.setText(
                    if (!isMyProfile && firstName != null) {
                        String.format(fragment.getString(R.string.other_user_goals_title),
                            firstName.uppercase(Locale.getDefault()), formattedAmount)
                    } else {
                        String.format(fragment.getString(R.string.my_profile_goals_title), formattedAmount)
                    })
                return Unit
            }
            6 -> {
                val activity = target as FinalStepAnimationActivity

                p as View
                // From Android 13 (API 33) notifications need a runtime permission, so the
                // permission screen comes first and is handed the next flow and survey flag as
                // extras; older versions go straight to main navigation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val nextFlow = activity.nextFlow
                    val value = activity.surveyWhereAreFrom

                    val intent = Intent(activity, NotificationPermissionActivity::class.java)
                    intent.putExtra("_key_next_flow_", nextFlow)
                    intent.putExtra("_survey_where_are_from_", value)
                    activity.startActivity(intent)
                } else {
                    activity.startActivity(MainNavActivity.createIntent(activity, deepLink = activity.nextFlow))
                }
                // finishAffinity runs after either start, so this activity and those below it with
                // the same affinity are finished and Back cannot return to onboarding.
                activity.finishAffinity()
                return Unit
            }
            8 -> {
                val activity = target as PreOnBoardingActivity

                p as View
                val analytics = (activity.analyticsLazy as Lazy<*>).value as analytics.AnalyticsManager
                // The tap is logged before the next screen starts. This activity is not finished,
                // so Back returns to it.
                analytics.logEventWithProperties(app.analytics3.TapStartFromOnBoardIntroEvent.EVENT)
                activity.startActivity(Intent(activity, OnBoardingMainActivity::class.java))
                return Unit
            }
            // The library-lambda and waiting-screen kinds stand in DispatchLambdaWaitingBranches.kt.
            else -> throw IllegalStateException("DispatchLambda kind $kind is not built")
        }
    }
}
