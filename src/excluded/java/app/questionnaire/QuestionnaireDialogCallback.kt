/*
 * Routes each click and each state value of the questionnaire dialog to one of nine branches,
 * picked once by kind when the callback is built, and casts the incoming value to the type that
 * branch needs. The close and finish clicks log a dismissal event from the view model's current
 * questionnaire. The submit click starts work on the view model's scope. Observer branches redraw
 * fragment.binding from UI data, action state and effects, and the effect branch navigates or
 * dismisses. A value of the wrong type for the kind throws ClassCastException at the cast.
 */
package app.questionnaire

import android.view.View
import android.widget.Toast
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.room.q0_2
import app.analytics.events.DismissOrCloseQuestionnaire
import app.common.ImageManager
import app.deeplink.Marker
import app.feature.FadeOutAnimatorListener
import app.util2.AppUtils
import app.util2.CountryFlags
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.AppQuestionnaireDialogFragment
import errors.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import splash.SplashRestarter
import tasks.ViewModelSuspendLambda
import text.NoOpUnitFunction

/** Click handlers and state observers of [AppQuestionnaireDialogFragment], selected by [kind]. */
class QuestionnaireDialogCallback(
    @JvmField val fragment: AppQuestionnaireDialogFragment,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    /**
     * The cast at the start of each branch is its contract: kinds 0 to 2 take the clicked View, 3
     * a list, 4 QuestionnaireUiData, 5 QuestionnaireAction, 7 QuestionnaireEffect and any other
     * kind a Boolean, while 6 accepts null.
     */
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                data as View
                val vm = fragment.viewModel
                val questionnaire = vm.questionnaire
                // Kinds 0 and 2 log the same event, built from the id, name, type and source of
                // the questionnaire held by the view model.
                vm.analytics.logEvent(DismissOrCloseQuestionnaire(questionnaire.id, questionnaire.name, questionnaire.type, questionnaire.source))
                // dismissAllowingStateLoss lets the dismissal go through even after the fragment's
                // state has been saved, where plain dismiss would throw.
                fragment.dismissAllowingStateLoss()
            }
            1 -> {
                data as View
                val vm = fragment.viewModel
                // The coroutine runs on the view model's scope, not the fragment's, so it lives
                // past this dialog's views; exceptions go to QuestionnaireExceptionHandler built
                // with this view model.
                vm.viewModelScope.launch(
                    QuestionnaireExceptionHandler(vm, 0),
                    block = ViewModelSuspendLambda(vm, null, 5) as suspend CoroutineScope.() -> Unit
                )
            }
            2 -> {
                data as View
                val vm = fragment.viewModel
                val questionnaire = vm.questionnaire
                vm.analytics.logEvent(DismissOrCloseQuestionnaire(questionnaire.id, questionnaire.name, questionnaire.type, questionnaire.source))
                val effect = vm.effect
                // If the response, dialog, action or link is missing, this yields null. A
                // DeepLinkResult with null is still emitted, and the effect branch handles that by
                // dismissing without navigating.
                val link = vm.answerResponse?.dialog?.action?.link
                effect.k(if (link != null) DeepLinkResult(vm.deepLinkNavigator.parse(link)) else DeepLinkResult(null))
            }
            3 -> {
                data as List<*>
                // The element cast is unchecked, so a list of the wrong item type only fails
                // later, when items are read.
                fragment.goalCheckupAdapter.differ.submitList(data as List<GoalCheckupItem?>)
            }
            4 -> {
                data as QuestionnaireUiData
                val binding = fragment.binding
                binding.titleView.text = data.title
                val imageData = data.imageData
                if (imageData != null) {
                    val lp = binding.imageView.layoutParams
                    lp.width = q0_2.n(imageData.androidWidth, fragment.requireContext())
                    lp.height = q0_2.n(imageData.androidHeight, fragment.requireContext())
                    // Assigning the params back is what makes the view request a new layout with
                    // the computed width and height.
                    binding.imageView.layoutParams = lp
                    (fragment.imageManagerLazy.value as ImageManager).loadNoTransform(imageData.imageUrl, binding.imageView)
                    // 0 is View.VISIBLE and 8 is View.GONE. GONE also drops the view's space from
                    // the layout.
                    binding.imageView.visibility = 0
                } else {
                    binding.imageView.visibility = 8
                }
                val msg = data.message
                if (msg != null) {
                    // A null message hides the body rather than showing it empty; text is passed
                    // through CountryFlags.formatHtml first.
                    binding.bodyView.text = CountryFlags.formatHtml(msg)
                    binding.bodyView.visibility = 0
                } else {
                    binding.bodyView.visibility = 8
                }
                binding.closeIcon.visibility = if (data.isDismissible) 0 else 8
                // One flag drives both the close icon and cancelability, so when false the icon is
                // gone and back press or an outside touch also leave the dialog open.
                fragment.setCancelable(data.isDismissible)
                binding.actionContainer.visibility = if (data.showActionButton) 0 else 8
            }
            5 -> {
                data as QuestionnaireAction
                val binding = fragment.binding
                // CloseScreen enables the done button. Pending and submitted both disable it, and
                // submitted calls e0 with NoOpUnitFunction instead of setting the done text. Any
                // other action goes to ErrorReporter and leaves the button as it was.
                when (data) {
                    is CloseScreen -> {
                        binding.doneButton.isEnabled = true
                        com.bumptech.glide.e_2.S(binding.doneButton, R.string.action_done)
                    }
                    ResultState.pending -> {
                        binding.doneButton.isEnabled = false
                        com.bumptech.glide.e_2.S(binding.doneButton, R.string.action_done)
                    }
                    ResultState.submitted -> {
                        binding.doneButton.isEnabled = false
                        com.bumptech.glide.e_2.e0(binding.doneButton, NoOpUnitFunction.instance)
                    }
                    else -> ErrorReporter.report()
                }
            }
            6 -> {
                if (data == null) {
                    // A null result shows a long generic error toast; any non-null value calls
                    // SplashRestarter.restart().
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.something_went_wrong_2_lines), Toast.LENGTH_LONG).show()
                } else {
                    SplashRestarter.restart()
                }
            }
            7 -> {
                data as QuestionnaireEffect
                val binding = fragment.binding
                when (data) {
                    is FinishWithDialog -> {
                        // The content fades in over 100 ms while the loading view fades to alpha 0
                        // over the same 100 ms, so the two cross-fade.
                        AppUtils.fadeIn(binding.contentBinding.root, 100L)
                        val loadingView = binding.loadingView
                        loadingView.animate().alpha(0.0f).setDuration(100L).setListener(FadeOutAnimatorListener(loadingView, 0))
                        val dialog = data.answerDialog
                        binding.contentBinding.title.text = dialog.title
                        if (dialog.body != null) {
                            binding.contentBinding.subtitle.text = dialog.body
                            binding.contentBinding.subtitle.visibility = 0
                        } else {
                            binding.contentBinding.subtitle.visibility = 8
                        }
                        // The button shows the title of the same action whose link the finish
                        // click later turns into a DeepLinkResult.
                        binding.contentBinding.button.text = dialog.action.title
                        val imgData = dialog.imageData
                        if (imgData != null) {
                            val lp = binding.contentBinding.image.layoutParams
                            lp.width = q0_2.n(imgData.androidWidth, fragment.requireContext())
                            lp.height = q0_2.n(imgData.androidHeight, fragment.requireContext())
                            binding.contentBinding.image.layoutParams = lp
                            (fragment.imageManagerLazy.value as ImageManager).loadNoTransform(imgData.imageUrl, binding.contentBinding.image)
                            binding.contentBinding.image.visibility = 0
                        } else {
                            binding.contentBinding.image.visibility = 8
                        }
                    }
                    is DeepLinkResult -> {
                        val url = data.deepLink
                        // A null link skips navigation but still dismisses. Navigation uses the
                        // fragment's lifecycle scope and its activity.
                        if (url != null) {
                            (fragment.navigatorLazy.value as Marker).navigate(url, fragment.lifecycle.coroutineScope, fragment.requireActivity())
                        }
                        fragment.dismissAllowingStateLoss()
                    }
                    // An error effect only dismisses, with no message shown here.
                    ErrorEvent.instance -> fragment.dismissAllowingStateLoss()
                    is ExternalDeepLinkEffect -> {
                        // External links take the same path as DeepLinkResult: navigate if
                        // present, then dismiss.
                        val url = data.deepLink
                        if (url != null) {
                            (fragment.navigatorLazy.value as Marker).navigate(url, fragment.lifecycle.coroutineScope, fragment.requireActivity())
                        }
                        fragment.dismissAllowingStateLoss()
                    }
                    else -> ErrorReporter.report()
                }
            }
            else -> {
                data as Boolean
                val containerBinding = fragment.binding.holder
                // Shows or hides the holder's primary view.
                containerBinding.primary.visibility = if (data) 0 else 8
            }
        }
    }
}
