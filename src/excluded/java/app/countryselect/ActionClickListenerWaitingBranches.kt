// Not compiled: waits in src/excluded/java.
//
// Branches of app.countryselect.ActionClickListener (an R8-merged grab-bag of click handlers chosen
// by kind) whose screens do not build yet: every kind but the developer settings' save (12), and
// the else branch (the privacy policy dialog). Their text is kept exactly as it was, to go back
// into ActionClickListener's when (kind) with their screens.
package app.countryselect

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import authmodels.LoginMethod
import chat.ChatMessageViewHolder
import chatjoin.JoinResultCallback
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.firebase.auth.PhoneAuthProvider
import com.bralador.bralador.R
import com.bralador.bralador.activities.DevelopersActivity
import com.bralador.bralador.activities.PhoneLoginEnterNameActivity
import com.bralador.bralador.activities.PhoneLoginEnterNumberActivity
import com.bralador.bralador.activities.ReactionsActivity
import com.bralador.bralador.activities.experiences.steps.CalvaTorActivity
import com.bralador.bralador.fragments.MyCommunitiesFragment
import com.bralador.bralador.fragments.chat.chatroom.SessionStatusFragment
import com.bralador.bralador.fragments.chat.chatroom.group.GroupChatJoinFragment
import com.bralador.bralador.fragments.replies.ReplyBoxFragment
import com.bralador.bralador.managers.server.auth.models.AuthAdditionalDetails
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.college.SelectCollegeFragment
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.SelectDalriDexFragment
import com.bralador.bralador.ui.aggregated_architecture.location.selection.state.SelectStateFragment
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.my.all.MyAllZenneNiaFragment
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dialogs.MyJourneyBottomSheetFragment
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals.MyGoalsOnBoardingFragment
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileFeedbackFragment
import com.bralador.bralador.ui.aggregated_architecture.profile.my.MyProfileFragment
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.selection.insurance.InsuranceSelectionFragment
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.selection.state.RegistrationStatesFragment
import com.bralador.bralador.ui.aggregated_architecture.reviews.ReviewsFragment
import com.bralador.bralador.ui.views.OnBoardingErrorView
import com.bralador.bralador.ui.welcomeflow.reset.ResetLoginOptionFragment
import common.CommonErrorHandler
import core.AuthSession
import core.ChatActivity
import events.ChatReactionsClickEvent
import events.CalvaTorLoadMoreEvent
import events.GroupChatJoinClickEvent
import events.MentorChatJoinClickEvent
import events.SessionReactionsClickEvent
import factories.ArgumentsFactory
import goals.MyGoalRVAdapter
import inputicons.ClearButtonHelper
import inputicons.DropdownHelper
import inputicons.PasswordToggleHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import pages.PageViewHolder
import phoneauth.PhoneVerificationCallbacks
import privacy.PrivacyPolicyDialog
import profile.ProfileImageEvent
import replyoptions.ReplyOptionsSheet
import reviews.AddReviewEvent
import skip.SkipController
import surveymodels.SurveyStatus
import surveys.SurveyViewHolder
import analytics2.AnalyticsEvent
import validation.InputValidator
import viewmodels.ExperienceStepsViewModel
import wellnessprofile.WellnessErrorHandler

/**
 * Routes each click to one of many unrelated handlers. The listener holds a target and a kind, and
 * onClick casts the target to the type that kind expects before running that branch. The caller
 * must pair each kind with a target of the matching type, because a mismatch fails with a
 * ClassCastException at click time, not at construction. Any kind without a branch here, including
 * 12, falls to the else branch, which expects a PrivacyPolicyDialog.
 */
class ActionClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * The clicked view is never read; every branch works only through target.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as SelectStateFragment) {
                // If the selected state is still the one selected at the start, the whole activity
                // closes; if it changed, the click only navigates back one step.
                when (viewModel.selectedState.current() == viewModel.initialState.current()) {
                    true -> requireActivity().finish()
                    false -> NavigationHelper.navController(this).goBack()
                }
            }

            1 -> with(target as SurveyViewHolder) {
                // Only a survey with READY status reacts; for any other status the click does
                // nothing.
                if (surveyItem.status == SurveyStatus.READY) {
                    val position = bindingAdapterPosition
                    val fragment = surveyAdapter.fragment
                    // The position is stored on the fragment before the load is launched, so it is
                    // already set when loadSelectedSurvey runs.
                    fragment.currentlySelectedPosition = position
                    val surveyViewModel = fragment.viewModel
                    // The load runs in the view model's scope, so it is cancelled when the view
                    // model is cleared, and WellnessErrorHandler receives anything it throws.
                    surveyViewModel.viewModelScope.launch(WellnessErrorHandler(surveyViewModel, 1)) {
                        surveyViewModel.loadSelectedSurvey()
                    }
                }
            }

            2 -> with(target as MaterialDatePicker<*>) {
                o()
                throw NullPointerException()
            }

            3 -> with(target as OnBoardingErrorView) {
                // The retry callback is optional; if none is set, the click does nothing.
                onRetryClick?.invoke()
            }

            4 -> with(target as SkipController) {
                onSkipClicked.invoke()
            }

            5 -> with(target as InsuranceSelectionFragment) {
                parentFragmentManager.popBackStack()
            }

            6 -> with(target as RegistrationStatesFragment) {
                requireActivity().finish()
            }

            7 -> with(target as ResetLoginOptionFragment) {
                requireActivity().finish()
            }

            8 -> with(target as ReviewsFragment) {
                // The event is built from the review that is current at click time.
                val reviewsViewModel = viewModel
                reviewsViewModel.showAddReviewDialog.k(
                    AddReviewEvent(reviewsViewModel.currentReview),
                )
            }

            9 -> with(target as ReplyBoxFragment) {
                showChildScreen(
                    ReplyOptionsSheet::class.java,
                    ArgumentsFactory(3)
                );
            }

            10 -> with(target as MyAllZenneNiaFragment) {
                parentFragmentManager.S("MyAllZenneNiaFragment");
            }

            11 -> with(target as SelectCollegeFragment) {
                requireActivity().onBackPressed()
            }


            13 -> with(target as PhoneLoginEnterNameActivity) {
                // proceedable becomes true only when the trimmed nickname is non-blank and passes
                // isValidNickName, so a blank field never reaches addCloudFirebaseUser.
                var proceedable = false
                initView()
                // The old error is hidden first. A blank field shows the please-enter message
                // again, while a non-blank name that fails validation leaves the error hidden and
                // saves nothing.
                binding.errNickname.visibility = View.GONE
                // For example, "   " trims to empty and shows the error, while " Sam " is passed
                // to isValidNickName as " Sam " but saved as "Sam".
                if (binding.edNamePhone.text != null &&
                    !(binding.edNamePhone.text.toString().trim().isEmpty())
                ) {
                    proceedable =
                        InputValidator.isValidNickName(binding.edNamePhone.text.toString())
                } else {
                    nickNameErrorView.showError(
                        0,
                        getString(R.string.please_enter_your_nick_name)
                    )
                }
                if (proceedable) {
                    // The auth result is taken from the AuthSession singleton, not from this
                    // activity.
                    addNamePresenter.addCloudFirebaseUser(
                        AuthSession.getInstance().authResult,
                        AuthAdditionalDetails(
                            binding.edNamePhone.text.toString().trim(),
                            LoginMethod.PHONE
                        ),
                        null,
                        null,
                    )
                }
            }

            14 -> with(target as PhoneLoginEnterNumberActivity) {
                // The click is logged before validation, so it is counted even when validateInputs
                // rejects the inputs.
                loginViewModel.logEvent(AnalyticsEvent.LoginClickToGetSMS)
                if (validateInputs()) {
                    showProgressBar()
                    // The 20-second timeout is stored on the shared AuthSession and then read back
                    // for the verify call, so any other reader of otpTimeoutSeconds sees the value
                    // passed to Firebase.
                    AuthSession.getInstance().otpTimeoutSeconds = 20
                    val phoneNumber = requestedOTP
                    val callbacks = PhoneVerificationCallbacks(this)
                    // Firebase reports the outcome asynchronously through
                    // PhoneVerificationCallbacks; passing this as the activity ties those
                    // callbacks to this activity.
                    PhoneAuthProvider.getInstance().verifyPhoneNumber(
                        phoneNumber,
                        AuthSession.getInstance().otpTimeoutSeconds,
                        TimeUnit.SECONDS,
                        this,
                        callbacks,
                    )
                }
            }

            15 -> with(target as SelectDalriDexFragment) {
                NavigationHelper.navController(this).goBack()
            }

            16 -> with(target as CalvaTorActivity) {
                val stepsViewModel = viewModel as ExperienceStepsViewModel
                val steps = stepsViewModel.allSteps
                // Shows the next batch of at most 20 steps.
                if (stepsViewModel.shownCount < steps.size) {
                    val start = stepsViewModel.shownCount
                    // With 45 steps and shownCount 40, end is min(45 - 40, 20) + 40 = 45, so the
                    // last 5 steps are sent. With shownCount 0, end is min(45, 20) + 0 = 20.
                    val end = minOf(steps.size - stepsViewModel.shownCount, 20) + start
                    // subList covers allSteps from shownCount up to end, with end excluded.
                    val batch = steps.subList(stepsViewModel.shownCount, end)
                    // shownCount moves to end before the batch is published, so the next click
                    // starts right after this batch.
                    stepsViewModel.shownCount = end
                    stepsViewModel.visibleSteps.k(batch)
                    stepsViewModel.analytics.track(CalvaTorLoadMoreEvent)
                }
                // The button is refreshed on every click, even when every step is already shown.
                updateLoadMoreButton()
            }

            17 -> with(target as MyJourneyBottomSheetFragment) {
                dismiss()
            }

            18 -> with(target as PageViewHolder) {
                // A click before any page is bound, when currentPage is null, is ignored.
                currentPage?.let { onPageClick(it) }
            }

            19 -> with(target as ClearButtonHelper) {
                // With no edit text attached, nothing happens. With one attached, a null Editable
                // skips the clear, but the clear button is still refreshed.
                editText?.let {
                    val text = it.text
                    if (text != null) {
                        text.clear()
                    }
                    updateClearButton()
                }
            }

            20 -> with(target as DropdownHelper) {
                refreshLayout()
            }

            21 -> with(target as PasswordToggleHelper) {
                textView?.let {
                    // selectionEnd is read before the transformation changes; it is -1 when the
                    // field has no cursor, and then the cursor is left alone.
                    val selectionEnd = it.selectionEnd
                    // The field counts as masked only when its transformation is a
                    // PasswordTransformationMethod. Any other transformation, or none, counts as
                    // visible, so the click masks it.
                    val isMasked = textView?.transformationMethod is
                            PasswordTransformationMethod
                    // Setting null shows plain text and setting the password method masks it;
                    // either change re-renders the text.
                    textView!!.transformationMethod =
                        if (isMasked) null else PasswordTransformationMethod.getInstance()
                    // Keeps the cursor where it was after the text is re-rendered.
                    if (selectionEnd >= 0) {
                        textView!!.setSelection(selectionEnd)
                    }
                    updatePasswordToggleView()
                }
            }

            22 -> with(target as MyGoalsOnBoardingFragment) {
                val _adapter = _binding!!.interestsRV.adapter as MyGoalRVAdapter
                // toList copies the adapter's goals, so later changes in the adapter do not change
                // what is saved.
                val selectedInterests = _adapter._goals.toList()
                val goalsViewModel = viewModel
                // saveGoals runs in the view model's scope, and CommonErrorHandler receives
                // anything it throws.
                goalsViewModel.viewModelScope.launch(CommonErrorHandler(goalsViewModel)) {
                    goalsViewModel.saveGoals(selectedInterests)
                }
            }

            23 -> with(target as MyCommunitiesFragment) {
                parentFragmentManager.S("MyCommunitiesFragment")
            }

            24 -> with(target as ProfileFeedbackFragment) {
                interactionInterface.onFeedbackClicked();
            }

            25 -> with(target as SessionStatusFragment) {
                val statusViewModel = viewModel
                statusViewModel.viewModelScope.launch {
                    statusViewModel.refreshSessionStatus()
                }
            }

            26 -> with(target as MyProfileFragment) {
                val profileViewModel = viewModel
                // If user.d() returns null, the event carries a null image.
                profileViewModel.openProfileImage.k(
                    ProfileImageEvent(
                        profileViewModel.user.d()?.image,
                    ),
                )
            }

            27 -> with(target as ChatMessageViewHolder) {
                // A holder that is not bound to an adapter item reports NO_POSITION; such clicks
                // are ignored, so messages is never indexed with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val activity = clickHandler.activity as ChatActivity
                    // adapterPosition is used directly as an index into the activity's messages,
                    // so that list must follow the adapter's order.
                    val message = activity.messages[adapterPosition]
                    val reactionCountByType = message.reactionCountByType
                    // The reactions screen opens only when there is at least one reaction; a null
                    // count or a total of 0 does nothing.
                    if (reactionCountByType != null && reactionCountByType.total > 0) {
                        val intent = Intent(activity, ReactionsActivity::class.java)
                        intent.putExtra("chatMessage", message)
                        activity.startActivity(intent)
                        // With an active session the click is tracked as a session reactions
                        // click; otherwise it is tracked as a chat reactions click.
                        if (activity.chatViewModel.activeSession != null) {
                            activity.analytics.track(SessionReactionsClickEvent)
                        } else {
                            activity.analytics.track(ChatReactionsClickEvent)
                        }
                    }
                }
            }

            28 -> with(target as GroupChatJoinFragment) {
                // Analytics run only when arguments exist. A chatThread key marks a group chat
                // join, and its absence marks a mentor chat join.
                if (arguments != null) {
                    if (requireArguments().containsKey("chatThread")) {
                        analytics.track(GroupChatJoinClickEvent);
                    } else {
                        analytics.track(MentorChatJoinClickEvent);
                    }
                }
                // Admins join at once. Everyone else first completes onboarding, and the result
                // goes to JoinResultCallback.
                if (_myChatRoomState.currentUser().isAdmin) {
                    joinChat()
                } else {
                    // The button stops taking clicks while the onboarding call is pending, which
                    // blocks repeat taps; it is not made clickable again here.
                    joinButton.isClickable = false
                    _onboardingViewModel.onboardingApi
                        .completeOnboarding()
                        .listen(JoinResultCallback(this, 1))
                }
            }

            else -> with(target as PrivacyPolicyDialog) {
                // The dialog is dismissed first, then the acceptance is logged, and only after
                // that is the listener told.
                dismiss()
                onboardingViewModel.logEvent(AnalyticsEvent.PrivacyPolicyAccepted);
                onPrivacyPolicyPageListener.onAccepted();
            }

        }
    }
}
