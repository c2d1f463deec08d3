/*
 * Click handler for the about-me edit screen, and its kind fixes what a click does. Kind 0 just
 * closes the activity. Any other kind logs an analytics event named after the section from the
 * intent extras, then reads the typed answer and marks the view model as saving. It then launches
 * a save coroutine in the view model's scope. Bio sections use tag 1, helper introductions use tag
 * 2 and all other sections use tag 0, and the same tag goes to both the exception handler and the
 * save lambda.
 */
package app.callbacks4

import android.view.View
import analytics.AnalyticsManager
import androidx.lifecycle.viewModelScope
import app.analytics.events.AboutMeSaveFromMyProfile
import app.chat7.AboutMeAnswersSaveLambda
import app.chat7.BioKind
import app.chat7.HelperIntroductionKind
import app.chat7.ProfileExceptionHandler
import app.chat7.SectionKind
import com.google.android.material.textfield.TextInputEditText
import com.bralador.bralador.activities.AboutMeUpdateActivity
import tasks.CoroutineLauncher

class AboutMeSaveClickListener(
    private val activity: AboutMeUpdateActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // This path saves nothing and logs nothing.
            0 -> activity.finish()
            else -> {
                (activity.analytics.value as AnalyticsManager).logEventWithProperties(
                    AboutMeSaveFromMyProfile(
                        AboutMeUpdateActivity.sectionName(
                            activity.intent?.extras?.get("ABOUT_ME_TYPE") as SectionKind
                        )
                    )
                )
                val profileViewModel = activity.profileViewModel.value
                // The answer is the input field's text as it stands at the moment of the click.
                val answer = (activity.binding.inputHolder.delegate as TextInputEditText).text.toString()
                // The status is set before the job is launched, so observers see the saving state
                // before any save work starts.
                profileViewModel.saveStatus.value = SavingState
                // The save job depends on which section is being edited.
                when (profileViewModel.section) {
                    is BioKind -> CoroutineLauncher.launch(
                        profileViewModel.viewModelScope,
                        ProfileExceptionHandler(profileViewModel, 1),
                        null,
                        AboutMeAnswersSaveLambda(profileViewModel, answer, null, 1),
                        2
                    )
                    is HelperIntroductionKind -> CoroutineLauncher.launch(
                        profileViewModel.viewModelScope,
                        ProfileExceptionHandler(profileViewModel, 2),
                        null,
                        AboutMeAnswersSaveLambda(profileViewModel, answer, null, 2),
                        2
                    )
                    else -> CoroutineLauncher.launch(
                        profileViewModel.viewModelScope,
                        ProfileExceptionHandler(profileViewModel, 0),
                        null,
                        AboutMeAnswersSaveLambda(profileViewModel, answer, null, 0),
                        2
                    )
                }
            }
        }
    }
}
