/*
 * Routes LiveData updates to one of ten branches chosen by an integer kind, so one Observer class
 * serves many unrelated screens and presenters. Each instance pairs a target object `to` with a
 * `kind`. On every change, onChanged casts `to` and the new value to the types that branch
 * expects, then updates views, starts activities, tracks analytics or hands work to launch
 * helpers. Cases 4 to 6 drive form screens through state objects that toggle save or submit
 * buttons, show progress and finish the activity. Cases 7 and 8 turn destination values into
 * navigation. Every branch casts `to` without checking it first, so a kind paired with the wrong
 * target type throws ClassCastException when a value arrives.
 */
package androidx.lifecycle

import analytics.AnalyticsTrackerImpl
import android.content.Intent
import android.os.BaseBundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import animations.FadeOutListener
import app.handlers.MultiCallbackHandler
import carousel.CarouselState
import chat.destinations.ChatDestination
import chatactions.JoinCommunity
import chatactions.JoinMentoredSessions
import chatactions.LoyaltyProgress
import chatactions.MentorSession
import chatactions.OpenDeepLink
import chatactions.OpenLink
import chatactions.OpenMainNav
import chat.destinations.PersonalChat
import chatactions.RunChatAction
import chat.destinations.ThreadChat
import com.google.android.material.textfield.TextInputEditText
import com.bralador.bralador.R
import com.bralador.bralador.activities.AboutMeUpdateActivity
import com.bralador.bralador.activities.FeatureRequestActivity
import com.bralador.bralador.activities.JoinCommunityActivity
import com.bralador.bralador.activities.MainNavIntentFactory
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.managers.server.chat.models.ObjectWithId
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import com.bralador.bralador.network.response.PreTimelineSelectionScreen
import com.bralador.bralador.network.response.PusherMentoredSession
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalAchievedUpdateActivity
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.BecomeHelperBoxFragment
import com.bralador.bralador.ui.aggregated_architecture.loyalty.loyalty_progress.LoyaltyProgressActivity
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaActivity
import com.bralador.bralador.ui.aggregated_architecture.onboarding.OnBoardingMainActivity
import com.bralador.bralador.ui.aggregated_architecture.onboarding.PreOnBoardingActivity
import com.bralador.bralador.ui.aggregated_architecture.splash.SplashScreenActivity
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenActivity
import com.bralador.bralador.ui.communities.select.SelectCommunityDialogFragment
import com.bralador.bralador.ui.welcomeflow.WelcomeScreenActivity
import common.InputFieldBinding
import errors.ErrorReporter
import events.AboutMeAddEvent
import events.AboutMeEditEvent
import fonts.FontCacheLock
import goals.GoalSubmitDisabled
import goals.GoalSubmitEnabled
import goals.GoalUpdateClosed
import goals.GoalUpdateLoaded
import goals.GoalUpdateSaving
import goals.GoalUpdateState
import goals.GoalUpdateSucceeded
import intents.ChatIntents
import lambdas.ViewAction
import links.LinkOpener
import app.lifecycle.Holder
import app.expiration.ModuleBuilder
import app.deeplink.DeepLinkNavigator
import onboarding.PreOnBoardingUiData
import app.presenter.ChatCachePresenter
import profile.AboutMeType
import profile.BestAdvice
import profile.Bio
import profile.FondestMemory
import profile.HardLesson
import profile.HelpingOthers
import profile.LaunchBlock
import sessions.MentoredSessionWatcher
import sessions.SessionExceptionHandler
import splash.MainNav
import splash.OnBoarding
import splash.PreTimelineSelection
import splash.SplashDestination
import splash.Typeform
import splash.Welcome
import states.AboutMeLoaded
import states.AboutMeSaveDisabled
import states.AboutMeSaveEnabled
import states.AboutMeSaved
import states.AboutMeSaving
import states.AboutMeState
import states.FeatureIdle
import states.FeatureState
import states.FeatureSubmitDisabled
import states.FeatureSubmitEnabled
import states.FeatureSubmitted
import states.FeatureSubmitting
import threads.ThreadActionHandler
import typeform.TypeformDisplayData
import utils.ViewUtils
import views.PresenterView

/**
 * The kind must match the type of to: 0 for zr.s_2, 1 for SelectCommunityDialogFragment, 2 for
 * ChatCachePresenter, 3 for BecomeHelperBoxFragment, 4 for AboutMeUpdateActivity, 5 for
 * FeatureRequestActivity, 6 for GoalAchievedUpdateActivity, 7 for SplashScreenActivity and 8 for
 * PersonalChatRoomActivity. Any other value means MentoredSessionWatcher, because the else branch
 * catches every kind outside 0 to 8.
 */
class t_2(@JvmField val to: Any?, @JvmField val kind: Int) : Observer<Any?> {
    /**
     * The same kind is checked on every emission, so the branch taken never changes for an
     * instance. Cases 2 and 7 cast t to nullable types and so accept null, and case 0 forwards t
     * without casting it.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            // The value goes straight to i on the zr.s_2 target, untouched, including null.
            0 -> (to as zr.s_2<Any?>).i(t)
            1 -> {
                val selectCommunityDialogFragment = to as SelectCommunityDialogFragment
                val list = t as List<*>

                // Reads the CarouselState held by the fragment's viewModelLazy wrapper and hands
                // each emitted list to its items.
                val it = (selectCommunityDialogFragment.viewModelLazy as zq.j_2<*>).value as CarouselState
                it.items.submit(list)
            }
            2 -> {
                val presenter = to as ChatCachePresenter
                // The notification is held as ObjectWithId so that its id can be read for the
                // store key.
                val notification: ObjectWithId? = t as PrivateNotification?
                val supportPresenterBase = presenter.notificationStore
                // Holds the store's monitor only while writing, so writers that lock the same
                // store run one at a time. The view callback below runs after the lock is
                // released.
                synchronized(supportPresenterBase) {
                    // A null notification, or one whose id is null, stores nothing, but the view
                    // callback below still runs.
                    if (notification != null) {
                        val id = notification.id
                        if (id != null) {
                            (supportPresenterBase.module as ModuleBuilder)
                                    .itemsById.put(id, notification)
                        }
                    }
                }
                // Runs on every emission, whether or not anything was stored. It passes
                // PresenterView and a MultiCallbackHandler built from the presenter and 11 to
                // runOnView.
                presenter.runOnView(PresenterView::class.java, MultiCallbackHandler(presenter, 11))
            }
            3 -> {
                val becomeHelperBoxFragment = to as BecomeHelperBoxFragment
                val holder = t as Holder
                val currentState = holder
                if (currentState is Holder) {
                    // Opens the loyalty progress screen with the intent FontCacheLock builds from
                    // the fragment's context. requireContext throws if the fragment is not
                    // attached when the value arrives.
                    becomeHelperBoxFragment
                            .startActivity(FontCacheLock.loyaltyProgressIntent(becomeHelperBoxFragment.requireContext()))
                } else {
                    ErrorReporter.unexpectedState()
                }
            }
            4 -> {
                val aboutMeUpdateActivity = to as AboutMeUpdateActivity
                // Kept as the wrapper and unwrapped only at the moment an event is tracked.
                val sourceAnalyticsDataProvider = aboutMeUpdateActivity.analyticsLazy
                // Only the five states below change the screen. Any other AboutMeState leaves it
                // as it is and is not reported.
                val currentState = t as AboutMeState
                if (currentState is AboutMeLoaded) {
                    // At first just show relevant text fields according to the type we got in the incoming intent
                    val intent: Intent? = aboutMeUpdateActivity.intent
                    val extras: BaseBundle? = intent?.extras
                    // The type comes from the ABOUT_ME_TYPE extra of the launching intent. It
                    // decides both the analytics source name and which title and hint are shown.
                    val aboutMeType = (if (extras != null) extras.get("ABOUT_ME_TYPE") else null) as AboutMeType
                    val prefilledText = currentState.text
                    val analyticsSourceName = AboutMeUpdateActivity.analyticsSourceName(aboutMeType)
                    // Missing or empty text counts as adding a new entry, and any other text
                    // counts as editing. For example, "" tracks AboutMeAddEvent, while "Hi" tracks
                    // AboutMeEditEvent with the same source name.
                    if (prefilledText == null || prefilledText.length == 0) {
                        ((sourceAnalyticsDataProvider as zq.j_2<*>).value as AnalyticsTrackerImpl).track(AboutMeAddEvent(analyticsSourceName))
                    } else {
                        ((sourceAnalyticsDataProvider as zq.j_2<*>).value as AnalyticsTrackerImpl).track(AboutMeEditEvent(analyticsSourceName))
                    }
                    // Each of the five supported types sets its own title string on titleText and
                    // its own hint on the input field's edit text.
                    if (aboutMeType is Bio) {
                        (aboutMeUpdateActivity.binding.titleText as TextView).setText(aboutMeUpdateActivity.getString(R.string.profile_about_me_bio))
                        ((aboutMeUpdateActivity.binding.inputField as InputFieldBinding).editText as TextInputEditText)
                                .setHint(aboutMeUpdateActivity.getString(R.string.profile_about_me_bio_hint))
                    } else if (aboutMeType is FondestMemory) {
                        (aboutMeUpdateActivity.binding.titleText as TextView).setText(aboutMeUpdateActivity.getString(R.string.profile_about_me_fondest_memory))
                        ((aboutMeUpdateActivity.binding.inputField as InputFieldBinding).editText as TextInputEditText)
                                .setHint(aboutMeUpdateActivity.getString(R.string.profile_about_me_fondest_memory_hint))
                    } else if (aboutMeType is BestAdvice) {
                        (aboutMeUpdateActivity.binding.titleText as TextView).setText(aboutMeUpdateActivity.getString(R.string.profile_about_me_best_advice))
                        ((aboutMeUpdateActivity.binding.inputField as InputFieldBinding).editText as TextInputEditText)
                                .setHint(aboutMeUpdateActivity.getString(R.string.profile_about_me_best_advice_hint))
                    } else if (aboutMeType is HardLesson) {
                        (aboutMeUpdateActivity.binding.titleText as TextView).setText(aboutMeUpdateActivity.getString(R.string.profile_about_me_hard_lesson))
                        ((aboutMeUpdateActivity.binding.inputField as InputFieldBinding).editText as TextInputEditText)
                                .setHint(aboutMeUpdateActivity.getString(R.string.profile_about_me_hard_lesson_hint))
                    } else if (aboutMeType is HelpingOthers) {
                        (aboutMeUpdateActivity.binding.titleText as TextView).setText(aboutMeUpdateActivity.getString(R.string.profile_about_me_helping_others_intro_title))
                        ((aboutMeUpdateActivity.binding.inputField as InputFieldBinding).editText as TextInputEditText)
                                .setHint(aboutMeUpdateActivity.getString(R.string.profile_about_me_helping_others_intro))
                    } else {
                        // The analytics event has already been tracked by this point, even though
                        // the type is unsupported.
                        ErrorReporter.unexpectedState()
                        // Returns before the prefill step, so an unsupported type leaves the
                        // title, hint and text unset.
                        return
                    }
                    // Prefill text if we got a non null value
                    if (prefilledText != null) {
                        ((aboutMeUpdateActivity.binding.inputField as InputFieldBinding).editText as TextInputEditText).setText(prefilledText)
                        ((aboutMeUpdateActivity.binding.inputField as InputFieldBinding).editText as TextInputEditText).setSelection(prefilledText.length)
                    }
                } else if (currentState is AboutMeSaveDisabled) {
                    // Disable save button
                    ((aboutMeUpdateActivity.binding.inputField as InputFieldBinding).editText as TextInputEditText)
                            .setTextColor(z3.a_2.getColor(aboutMeUpdateActivity, R.color.text_input_screen_edit_text_disabled))
                    // In the disabled state the edit text and the save button both take the
                    // disabled colors from the text-input palette.
                    val saveButton = aboutMeUpdateActivity.binding.saveButton as TextView
                    saveButton.setTextColor(z3.a_2.getColor(saveButton.context, R.color.text_input_screen_save_disabled))
                    saveButton.setClickable(false)
                    // Turning off both clickable and enabled makes the button ignore taps and show
                    // its disabled state.
                    saveButton.setEnabled(false)
                } else if (currentState is AboutMeSaveEnabled) {
                    // Enable save button
                    ((aboutMeUpdateActivity.binding.inputField as InputFieldBinding).editText as TextInputEditText)
                            .setTextColor(z3.a_2.getColor(aboutMeUpdateActivity, R.color.text_input_screen_edit_text_enabled))
                    val saveButton = aboutMeUpdateActivity.binding.saveButton as TextView
                    saveButton.setTextColor(z3.a_2.getColor(saveButton.context, R.color.text_input_screen_save_enabled))
                    saveButton.setClickable(true)
                    // Mirrors the disabled branch exactly, so the two states can alternate any
                    // number of times as the input changes.
                    saveButton.setEnabled(true)
                } else if (currentState is AboutMeSaving) {
                    // Show progress
                    (aboutMeUpdateActivity.binding.progressBar as ProgressBar).setVisibility(View.VISIBLE)
                } else if (currentState is AboutMeSaved) {
                    // Hide progress
                    (aboutMeUpdateActivity.binding.progressBar as ProgressBar).setVisibility(View.GONE)
                    // Navigate to previous page
                    aboutMeUpdateActivity.finish()
                }
            }
            5 -> {
                val featureRequestActivity = to as FeatureRequestActivity
                val currentState = t as FeatureState
                // Each state sets the text color of the request field and the submit button
                // together, so the two always match.
                if (currentState is FeatureSubmitDisabled) {
                    (featureRequestActivity.binding.requestText as EditText).setTextColor(z3.a_2.getColor(featureRequestActivity, R.color.on_background_3))
                    // Disable submit button
                    val submitButton = featureRequestActivity.binding.submitButton as TextView
                    submitButton.setTextColor(z3.a_2.getColor(submitButton.context, R.color.on_background_4))

                    // Called with the submit string only on entering the disabled state; the
                    // enabled branch does not call it.
                    com.bumptech.glide.e_2.S(submitButton, R.string.submit)
                    submitButton.setClickable(false)
                    submitButton.setEnabled(false)
                } else if (currentState is FeatureSubmitEnabled) {
                    (featureRequestActivity.binding.requestText as EditText).setTextColor(z3.a_2.getColor(featureRequestActivity, R.color.on_background_1))
                    // Enable submit button
                    val submitButton = featureRequestActivity.binding.submitButton as TextView
                    submitButton.setTextColor(z3.a_2.getColor(submitButton.context, R.color.primary))
                    submitButton.setClickable(true)
                    submitButton.setEnabled(true)
                } else if (currentState is FeatureSubmitting) {
                    val submitButton = featureRequestActivity.binding.submitButton as TextView
                    // While submitting, e0 receives the button and a ViewAction(20). The button is
                    // also disabled, so it cannot start a second submit while the progress layout
                    // is shown.
                    com.bumptech.glide.e_2.e0(submitButton, ViewAction(20))
                    submitButton.setClickable(false)
                    submitButton.setEnabled(false)
                    (featureRequestActivity.binding.progressLayout as FrameLayout).setVisibility(View.VISIBLE)
                } else if (currentState is FeatureSubmitted) {
                    // Finishes as soon as the request is submitted, without hiding the progress
                    // layout first.
                    featureRequestActivity.finish()
                } else if (currentState != FeatureIdle) {
                    // FeatureIdle is the one state that passes without any change or report. Any
                    // other unlisted state is reported.
                    ErrorReporter.unexpectedState()
                }
            }
            6 -> {
                val goalAchievedUpdateActivity = to as GoalAchievedUpdateActivity
                val currentState = t as GoalUpdateState
                if (currentState is GoalUpdateLoaded) {
                    // The target label is the target string, a space and the target value. With a
                    // target string of "Target" and a target of 10, it reads "Target 10".
                    val userText = currentState.text
                    (goalAchievedUpdateActivity.binding.updateText as EditText).setHint(goalAchievedUpdateActivity.getString(R.string.goal_achieved_update_text_hint))
                    // Prefill text if we got a non null value
                    if (userText != null) {
                        (goalAchievedUpdateActivity.binding.updateText as EditText).setText(userText)
                        (goalAchievedUpdateActivity.binding.updateText as EditText).setSelection(userText.length)
                    }
                    (goalAchievedUpdateActivity.binding.targetText as TextView).setText(
                            String.format(
                                    "%s %s",
                                    goalAchievedUpdateActivity.getString(R.string.target),
                                    currentState.target
                            )
                    )
                } else if (currentState is GoalSubmitDisabled) {
                    (goalAchievedUpdateActivity.binding.updateText as EditText).setTextColor(z3.a_2.getColor(goalAchievedUpdateActivity, R.color.on_background_3))
                    // Disable submit button
                    val submitButton = goalAchievedUpdateActivity.binding.submitButton as TextView
                    // The disabled and enabled branches differ only in the colors used and in the
                    // clickable and enabled flags.
                    submitButton.setTextColor(z3.a_2.getColor(submitButton.context, R.color.on_background_4))
                    submitButton.setClickable(false)
                    submitButton.setEnabled(false)
                } else if (currentState is GoalSubmitEnabled) {
                    (goalAchievedUpdateActivity.binding.updateText as EditText).setTextColor(z3.a_2.getColor(goalAchievedUpdateActivity, R.color.on_background_1))
                    // Enable submit button
                    val submitButton = goalAchievedUpdateActivity.binding.submitButton as TextView
                    submitButton.setTextColor(z3.a_2.getColor(submitButton.context, R.color.primary))
                    submitButton.setClickable(true)
                    submitButton.setEnabled(true)
                } else if (currentState is GoalUpdateClosed) {
                    // Closes the screen when the update is dismissed, without any animation.
                    goalAchievedUpdateActivity.finish()
                } else if (currentState is GoalUpdateSaving) {
                    (goalAchievedUpdateActivity.binding.progressBar as ProgressBar).setVisibility(View.VISIBLE)
                } else if (currentState is GoalUpdateSucceeded) {
                    // On success the progress bar and the content layout both fade to alpha 0 over
                    // 500 ms, each with a FadeOutListener bound to its own view. The success
                    // layout is shown with the same 500 duration. All three are started one after
                    // another, and none waits for another to end.
                    val itSplash: View = goalAchievedUpdateActivity.binding.progressBar as ProgressBar
                    itSplash.animate()
                            .alpha(0f)
                            .setDuration(500)
                            .setListener(FadeOutListener(itSplash, 0))

                    val itShowcase: View = goalAchievedUpdateActivity.binding.contentLayout as ConstraintLayout
                    itShowcase.animate().alpha(0f).setDuration(500).setListener(FadeOutListener(itShowcase, 0))

                    // Show success view
                    val itSuccess = goalAchievedUpdateActivity.binding.successLayout as ConstraintLayout
                    ViewUtils.showAnimated(itSuccess, 500)

                    // Called right after the animations are started, not from their listeners.
                    goalAchievedUpdateActivity.closeAfterSuccess()
                } else {
                    // Every GoalUpdateState not matched above is reported and leaves the screen
                    // unchanged.
                    ErrorReporter.unexpectedState()
                }
            }
            7 -> {
                val activity = to as SplashScreenActivity
                // A null destination is ignored without a report. Each known destination starts
                // its screen and then finishes the splash activity, so the splash does not stay in
                // the back stack.
                val stateVal = t as SplashDestination?
                if (stateVal is Welcome) {
                    activity.startActivity(Intent(activity, WelcomeScreenActivity::class.java))
                    activity.finish()
                } else if (stateVal is MainNav) {
                    // Here the destination's link and data go in the third and fourth arguments,
                    // and the second is null.
                    activity.startActivity(
                            MainNavIntentFactory.create(
                                    activity, null, stateVal.link, stateVal.data, false, 18
                            )
                    )
                    activity.finish()
                } else if (stateVal is OnBoarding) {
                    activity.startActivity(Intent(activity, OnBoardingMainActivity::class.java))
                    activity.finish()
                } else if (stateVal is PreTimelineSelection) {
                    // The server screen's title, description, action text and image url are copied
                    // in that order into PreOnBoardingUiData.
                    val screen: PreTimelineSelectionScreen = stateVal.screen
                    val uiData = PreOnBoardingUiData(
                            screen.title,
                            screen.description,
                            screen.actionText,
                            screen.imageUrl
                    )
                    val intent = Intent(activity, PreOnBoardingActivity::class.java)
                    // PreOnBoardingActivity must read its data under this exact key.
                    intent.putExtra("PRE_ON_BOARDING_UI_DATA", uiData)
                    activity.startActivity(intent)
                    activity.finish()
                } else if (stateVal is Typeform) {
                    // The url is wrapped with the flags true and false and sent under
                    // ARG_TYPEFORM_SCREEN_DISPLAY_DATA.
                    val displayData = TypeformDisplayData(stateVal.url, true, false)
                    val intent = Intent(activity, WebScreenActivity::class.java)
                    intent.putExtra("ARG_TYPEFORM_SCREEN_DISPLAY_DATA", displayData)
                    activity.startActivity(Intent(intent))
                    activity.finish()
                } else if (stateVal != null) {
                    // Only a non-null destination of an unknown type is reported.
                    ErrorReporter.unexpectedState()
                }
            }

            8 -> {
                val personalChatRoomActivity = to as PersonalChatRoomActivity
                // Each destination type leads to exactly one action. A value matching none of them
                // does nothing and is not reported.
                val actionVal = t as ChatDestination
                // A deep link target is given to the DeepLinkNavigator together with p1_2.i of the
                // activity lifecycle and the activity itself.
                if (actionVal is OpenDeepLink) {
                    when (actionVal) {
                        is OpenDeepLink -> (personalChatRoomActivity.navigator as DeepLinkNavigator).navigate(
                                actionVal.target,
                                p1_2.i(personalChatRoomActivity.lifecycle),
                                personalChatRoomActivity
                        )
                    }
                } else if (actionVal is OpenMainNav) {
                    // Unlike the splash case, the link goes in the second argument here, and the
                    // data arguments are null.
                    personalChatRoomActivity.startActivity(
                            MainNavIntentFactory.create(
                                    personalChatRoomActivity, actionVal.link, null, null,
                                    false, 28
                            )
                    )
                } else if (actionVal is RunChatAction) {
                    // Builds a LaunchBlock for the chat action and passes it to xr.f0_2.A, with
                    // p1_2.i of the activity lifecycle as the first argument.
                    xr.f0_2.A(
                            p1_2.i(personalChatRoomActivity.lifecycle), null, null,
                            LaunchBlock(personalChatRoomActivity, actionVal, null, 10), 3
                    )
                } else if (actionVal is PersonalChat) {
                    // Opens another personal chat from the destination's chat id and name. The
                    // chat screen itself is not finished.
                    personalChatRoomActivity.startActivity(
                            ChatIntents.personalChat(personalChatRoomActivity, actionVal.chatId, actionVal.chatName, null, 24)
                    )
                } else if (actionVal is JoinCommunity) {
                    personalChatRoomActivity.startActivity(
                            Intent(
                                    personalChatRoomActivity,
                                    JoinCommunityActivity::class.java
                            )
                    )
                } else if (actionVal is JoinMentoredSessions) {
                    personalChatRoomActivity.startActivity(
                            Intent(
                                    personalChatRoomActivity, JoinZenneNiaActivity::class.java
                            )
                    )
                } else if (actionVal is ThreadChat) {
                    // The handler is unwrapped from threadActionsLazy only when a thread
                    // destination arrives.
                    val threadActionHandler = (personalChatRoomActivity.threadActionsLazy as zq.j_2<*>).value as ThreadActionHandler
                    val actionData = actionVal.actionData
                    val discussionId = actionVal.discussionId
                    val discussionName = actionVal.discussionName
                    // Arguments go in the order handler, action data, thread id, discussion id,
                    // activity and discussion name, so reordering them would mix the ids.
                    ThreadActionHandler.handle(
                            threadActionHandler, actionData, actionVal.threadId, discussionId,
                            personalChatRoomActivity, discussionName
                    )
                } else if (actionVal is OpenLink) {
                    // The url is opened through LinkOpener, with the chat activity as context.
                    LinkOpener.open(personalChatRoomActivity, actionVal.url)
                } else if (actionVal is LoyaltyProgress) {
                    // Navigate to loyalty progress screen
                    personalChatRoomActivity.startActivity(
                            Intent(
                                    personalChatRoomActivity, LoyaltyProgressActivity::class.java
                            )
                    )
                } else if (actionVal is MentorSession) {
                    val inputData = actionVal.inputData
                    val intent = Intent(
                            personalChatRoomActivity, JaldaZaActivity::class.java
                    )
                    // JaldaZaActivity receives the session input data under the input_data extra.
                    intent.putExtra("input_data", inputData)
                    personalChatRoomActivity.startActivity(intent)
                }
            }
            else -> {
                // Every kind outside 0 to 8 lands here, so this cast fails for any other target.
                val discussionCardsView = to as MentoredSessionWatcher
                val pusherEvent = t as PusherMentoredSession
                // Wraps the Pusher session event in a LaunchBlock and passes it to xr.f0_2.A on
                // the watcher's scope. A SessionExceptionHandler bound to the watcher is the
                // second argument.
                xr.f0_2.A(
                        discussionCardsView.scope, SessionExceptionHandler(discussionCardsView, 1), null, LaunchBlock(discussionCardsView, pusherEvent,
                        null, 22
                ), 2
                )
            }
        }

    }

}
