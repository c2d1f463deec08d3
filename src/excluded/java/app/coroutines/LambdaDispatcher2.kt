/*
 * Routes many one-argument callbacks through a single function type: each instance holds a
 * receiver and a switchId, and invoke uses switchId to choose a branch that casts the argument and
 * receiver to the types it expects, then acts on them. The branches cover text entry and key
 * input, user search selection, welcome and settings screens, onboarding lists, community feed
 * actions, an observer notification loop and interaction nodes. Two branches treat the argument as
 * a caller's continuation and start a suspend block on it. Several others launch work in a
 * coroutine scope rather than doing it inline. Calls share no state beyond switchId and receiver,
 * and a receiver or argument of the wrong type fails with a ClassCastException.
 */
package app.coroutines

import android.content.ClipData
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyCharacterMap
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.analytics.events.DeleteAccountButtonEvent
import app.analytics.events.DeselectGoalTapped
import app.analytics.events.FaqButtonSettingsEvent
import app.analytics.events.LogoutEvent
import app.analytics.events.OnMessageMenuCopyClicked
import app.analytics.events.PinnedHintCommFeedEvent
import app.analytics.events.PrivacyButtonSignInEvent
import app.analytics.events.SelectGoalTapped
import app.analytics.events.SettingsScreenEvent
import app.analytics.events.SignInScreenEvent
import app.analytics.events.TagRemoveComposeEvent
import app.analytics.events.TermsButtonSignInEvent
import app.analytics3.AnalyticsEventType
import app.auth.AuthProvider
import app.callbacks.CallbackHost
import app.chat7.SuspendTaskRunner
import ui.community.CommunityViewModel
import app.community.ErrorHandler
import ui.community.MessageHandleTask
import app.communityfeed.CommunityFeedPostMessageUI
import app.dto.challenge.ChallengeItemDto
import app.dto.challenge.GoalItemDto
import app.dto.challenge.VisitStatus
import app.errors.ErrorReporter
import app.feature.ChatAction
import app.geometry.PointerOffset
import app.gestures.OffsetCallback
import app.gestures.OffsetTargetNode
import app.intents.IntentHelper
import app.interaction.InteractionEvent
import app.keyinput.KeyEventTypes
import app.keyinput.KeyEventWrapper
import app.loading.LoaderHolder
import app.messagebar.MessageBar
import app.nodelookup.NodeLookup
import app.nodes.InteractionNode
import app.nodes.LambdaDispatcher
import app.offsetproviders.OffsetProvider
import app.offsetproviders.OffsetProviderLocal
import app.profile.avatar.ChatInputViewModel
import app.settings.SettingsOption
import app.settings.rows.JoinOption
import app.tagusers.FilterItem
import app.tagusers.SearchViewModel
import app.textediting.InsertTextCommand
import app.textinput.KeyInputHandler
import app.textselection.PreparedSelection
import app.ui.goals.GoalsViewModel
import app.ui.journey.GoalsAdapter
import app.ui.journey.ViewMode
import app.ui.welcome.ScreenFive
import app.ui.welcome.ScreenFour
import app.ui.welcome.ScreenOne
import app.ui.welcome.ScreenSix
import app.ui.welcome.ScreenThree
import app.ui.welcome.ScreenTwo
import app.ui.welcome.WelcomeEvent
import app.wiring.SuspendBlock
import com.bralador.bralador.activities.delete.DeleteAccountActivity
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge.MyJourneyFragment
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals.MyGoalsOnBoardingFragment
import com.bralador.bralador.ui.aggregated_architecture.settings.fragment.SettingsFragment
import com.bralador.bralador.ui.aggregated_architecture.survey.questions.QuestionTypeSelectionFragment
import com.bralador.bralador.ui.welcomeflow.WelcomeScreenActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One class stands in for many different callbacks. The constructor values other than switchId go
 * to the superclass, and each branch reads its target through the inherited receiver property.
 */
class LambdaDispatcher2(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val switchId: Int,
) : kotlin.jvm.internal.o_2(arity, flags, owner, target, name, signature), (Any?) -> Any? {

    /**
     * Branches without their own return fall through to return Unit. Any switchId outside 0 to 25
     * takes the final else branch, which expects a Boolean.
     */
    override operator fun invoke(arg: Any?): Any? {
        when (switchId) {
            0 -> {
                // The argument here is the caller's continuation, not a value. The call returns
                // either the block's result or the coroutine suspension marker, which tells the
                // caller to wait for resumption.
                @Suppress("UNCHECKED_CAST")
                val p = arg as Continuation<Any?>
                // withContext moves ActionSuspendLambda onto the receiver's ioContext, and the
                // caller continues in its own context once it finishes.
                val target = receiver as CoroutineTarget
                // Suspend function reference: the call resumes the caller's continuation.
                return suspend { withContext(target.ioContext, ActionSuspendLambda(target, null, 2)) }
                    .startCoroutineUninterceptedOrReturn(p)
            }
            // Receives a set of Int keys and, for each entry of the receiver's d map, passes the
            // items matching those keys to that entry's a.a.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val p = arg as Set<Int>
                val target = receiver as androidx.room.m_2
                val lock = target.e
                // The unlock sits in finally so that an exception thrown while copying cannot
                // leave the lock held.
                lock.lock()
                // The observers are copied under the lock and notified outside of it.
                val observers = try {
                    target.d.values.toList()
                } finally {
                    lock.unlock()
                }
                // Each entry is matched by position: element i of its b corresponds to element i
                // of its c.
                for (observer in observers) {
                    val set = observer.b
                    val size = set.size
                    // An entry whose b is empty yields an empty result, so it is never called.
                    val observerTables = if (size != 0) {
                        if (size != 1) {
                            // With several keys, collects c[i] for each index i whose key in b
                            // appears in p. For example, b = [3, 5, 7], c = [x, y, z] and p = {5,
                            // 7} gives {y, z}, while p = {4} gives an empty set and no call.
                            buildSet {
                                var i = 0
                                for (table in set) {
                                    // i advances for every key, matched or not, so it stays
                                    // aligned with the position in b.
                                    val id = i + 1
                                    if (p.contains(table)) {
                                        add(observer.c[i])
                                    }
                                    i = id
                                }
                            }
                        } else if (p.contains(set[0])) {
                            // With exactly one key, the entry's prebuilt d set is passed as is
                            // when that key is in p, so no new set is built.
                            observer.d
                        } else {
                            emptySet()
                        }
                    } else {
                        emptySet()
                    }
                    // Entries with no matching key are skipped, so a.a only ever receives a
                    // non-empty set.
                    if (observerTables.isNotEmpty()) {
                        observer.a.a(observerTables)
                    }
                }
            }
            2 -> {

                val p = arg as String

                val target = receiver as ChatInputViewModel

                target.draftText.update(p)
            }
            3 -> {
                val p = arg as FilterItem
                val target = receiver as ChatInputViewModel

                val mentionedUsers = target.mentionedUsers
                // Removes every mentioned user whose id equals the filter item's id, then assigns
                // a fresh ArrayList instead of editing the current value in place. The removal
                // event is tracked even when no user matched.
                val value = mentionedUsers.value.toMutableList()
                value.removeIf { it.id == p.id }
                mentionedUsers.value = ArrayList(value)

                target.eventBus.track(TagRemoveComposeEvent)
            }
            4 -> {
                val p = arg as WelcomeEvent
                val target = receiver as WelcomeScreenActivity
                // The value of navigatorLazy is read only in the terms and privacy branches. The
                // sign-in branches never touch it.
                val dependencyProvider = target.navigatorLazy
                // ScreenOne, ScreenTwo and ScreenThree start sign-in with the password, Google and
                // phone providers. ScreenFour and ScreenFive open the privacy and terms links, and
                // ScreenSix only tracks an event.
                when (p) {
                    is ScreenTwo -> {
                        target.signIn(AuthProvider.GOOGLE)
                    }

                    is ScreenThree -> {
                        target.signIn(AuthProvider.PHONE)
                    }

                    is ScreenOne -> {
                        target.signIn(AuthProvider.PASSWORD)
                    }

                    is ScreenFive -> {
                        // The tap is tracked even when no link is loaded. The page opens only if
                        // loginState holds a non-null termsAndCondition, and the privacy branch
                        // below follows the same rule.
                        target.tracker.onEvent(TermsButtonSignInEvent)
                        val termsAndCondition = target.viewModel.loginState.value.termsAndCondition
                        if (termsAndCondition != null) {
                            dependencyProvider.value.openUrl(termsAndCondition, target)
                        }
                    }

                    is ScreenFour -> {
                        target.tracker.onEvent(PrivacyButtonSignInEvent)
                        val privacyPolicy = target.viewModel.loginState.value.privacyPolicy
                        if (privacyPolicy != null) {
                            dependencyProvider.value.openUrl(privacyPolicy, target)
                        }
                    }

                    is ScreenSix -> {
                        target.tracker.onEvent(SignInScreenEvent)
                    }
                    else -> {
                        // Any other WelcomeEvent subtype is reported, and this call then returns
                        // null instead of Unit.
                        ErrorReporter.unexpectedBranch()
                        return null
                    }
                }
            }
            5 -> {
                val p = arg as String
                val target = receiver as SearchViewModel
                // Deselects the item with the given id. Nothing changes if no selected item has
                // that id.
                val current = target.selectedItems.value
                val item = current.firstOrNull { it.id == p }
                if (item != null) {
                    // Only the first item with that id is removed, and the change is made on a
                    // copy. The current list is read from selectedItems, but the copy is written
                    // to selectedState.
                    val updatedSelected = ArrayList(current)
                    updatedSelected.remove(item)
                    target.selectedState.value = updatedSelected

                    // The matching entry in the filtered list also has its isSelected flag
                    // cleared. If the current filter lacks the item, only the selection changes.
                    val updatedFiltered = target.filteredItems.value
                        .firstOrNull { it.id == p }
                    if (updatedFiltered != null) {
                        updatedFiltered.isSelected.value = false
                    }
                }
            }
            6 -> {
                val p = arg as String
                val target = receiver as SearchViewModel
                target.onQueryChanged(p)
            }
            7 -> {
                val p = arg as JoinOption
                val target = receiver as SettingsFragment
                // The row's url is used only by the guidelines, FAQ, about-us and
                // terms-and-privacy options. Options not listed fall into the empty else branch
                // and do nothing.
                val action = p.option
                val url = p.url
                when (action) {
                    SettingsOption.SIGN_OUT -> {
                        // Sign-out logs a breadcrumb, clears the stored session, signs out through
                        // authManager and then tracks the logout, in that order.
                        val viewModel = target.viewModel
                        viewModel.crashLogger.log("Signout")
                        viewModel.session.store.clear()
                        viewModel.authManager.signOut()
                        viewModel.analytics.track(LogoutEvent)
                    }
                    SettingsOption.DELETE_ACCOUNT -> {
                        target.viewModel.analytics.track(DeleteAccountButtonEvent)
                        // requireActivity throws if the fragment is not attached, so this branch
                        // must run while it is.
                        val context = target.requireActivity()
                        context.startActivity(Intent(context,
                            DeleteAccountActivity::class.java))
                    }
                    SettingsOption.RATE_US -> {
                        val analytics = target.viewModel.analytics
                        // The rating event's bundle carries a fixed context string and a stars
                        // value of -1.
                        val bundle = Bundle()
                        bundle.putString("context", "SETINGS")
                        bundle.putString("stars", "-1")
                        val event = AnalyticsEvent()
                        event.type = AnalyticsEventType.RateUsPlayStoreClick
                        event.params = bundle
                        analytics.logEvent(event)
                        val context = target.requireContext()
                        val uri = Uri.parse(
                            "market://details?id=" + target.requireContext().packageName)
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                    SettingsOption.CONTACT_US -> {
                        val context = target.requireContext()
                        IntentHelper.sendEmail(context,
                            target.getString(com.bralador.bralador.R.string.contact_us_email),
                            null,
                            null)
                    }
                    SettingsOption.FEATURE_REQUEST -> {
                        val context = target.requireContext()
                        // featureRequestIntent receives an empty string as its second argument,
                        // and the resulting intent is started from the fragment.
                        target.startActivity(IntentHelper.featureRequestIntent(context, ""))
                    }
                    SettingsOption.COMMUNITY_GUIDELINES -> {
                        // The guidelines event uses the same string as its name and as its screen
                        // parameter.
                        target.viewModel.analytics.track(
                            SettingsScreenEvent("btn_guidelines_scr_settings",
                                mapOf("screen" to "btn_guidelines_scr_settings")))
                        IntentHelper.openUrl(target.requireContext(), url)
                    }
                    SettingsOption.FREQUENTLY_ASKED_QUESTIONS -> {
                        target.viewModel.analytics.track(FaqButtonSettingsEvent)
                        IntentHelper.openUrl(target.requireContext(), url)
                    }
                    // About us and terms-and-privacy only open their row's url and track nothing.
                    SettingsOption.ABOUT_US, SettingsOption.TERMS_AND_PRIVACY -> {
                        IntentHelper.openUrl(target.requireContext(), url)
                    }

                    else -> {}
                }
            }
            8 -> {
                // Handles one key event for a text field and returns whether it was consumed. A
                // typed character is inserted directly. Otherwise a key mapping runs against a
                // PreparedSelection, and any change is reported through onValueChange.
                val p = (arg as KeyEventWrapper).nativeKeyEvent
                val target = receiver as KeyInputHandler
                val reducer = target.preparedSelectionState
                val platformTypingEnabled = target.editable
                var native: InsertTextCommand? = null
                // Action 0 is KeyEvent.ACTION_DOWN. Only key-downs whose unicodeChar is not a
                // control character can produce inserted text, so keys with code 0 or control
                // codes go on to the mapping branch.
                if (p.action == 0 && !Character.isISOControl(p.unicodeChar)) {
                    val deadKeyCombiner = target.deadKeyCombiner
                    val unicodeChar = p.unicodeChar
                    // A dead key is stashed and combined with the following character.
                    val codePoint: Int? = if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        // Under the KeyCharacterMap convention, a set top bit marks a combining
                        // accent. Masking with Int.MAX_VALUE keeps the accent itself, and this key
                        // inserts nothing.
                        deadKeyCombiner.pendingDeadChar = unicodeChar and Int.MAX_VALUE
                        null
                    } else {
                        val stashed = deadKeyCombiner.pendingDeadChar
                        if (stashed != null) {
                            // The stash is cleared before combining, so an accent applies only to
                            // the next key. For example, a stashed acute accent followed by e
                            // gives é. If getDeadChar returns 0 because the pair has no combined
                            // form, the plain character is inserted and the accent is dropped.
                            deadKeyCombiner.pendingDeadChar = null
                            KeyCharacterMap.getDeadChar(stashed, unicodeChar).takeIf { it != 0 }
                                ?: unicodeChar
                        } else unicodeChar
                    }
                    if (codePoint != null) {
                        // appendCodePoint writes a surrogate pair for code points above the Basic
                        // Multilingual Plane, so the inserted string can be two chars long.
                        native = InsertTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    }
                }
                val handled = when {
                    native != null -> {
                        // When editable is false, a typed character returns false. The mapping
                        // branch is not tried for it, because the when has already chosen this
                        // case.
                        if (platformTypingEnabled) {
                            target.applyCommands(listOf(native))
                            reducer.cachedX = null
                            true
                        } else false
                    }
                    // Only events whose KeyEventTypes.typeOf result is 2 reach the mapping. Every
                    // other event returns false.
                    KeyEventTypes.typeOf(p) == 2 -> {
                        val t = target.keyMapping.map(p)
                        // Commands whose editsText is false run even when editing is disabled. All
                        // others need editable to be true.
                        if (t != null && (!t.editsText || platformTypingEnabled)) {
                            // consumed.a is set to true before execution and read back afterwards
                            // as this branch's result, so whatever execute does to it decides
                            // whether the key counts as handled.
                            val consumed = kotlin.jvm.internal.e0_2(0)
                            consumed.a = true
                            val execute = androidx.lifecycle.w1_2(t, target, consumed, 6)
                            val currentValue = target.value
                            // The event starts from the current value, offset mapping, layout
                            // result and selection state. After execution, its text and selection
                            // are compared with currentValue.
                            val event = PreparedSelection(currentValue, target.offsetMapping,
                                target.state.layoutResult(), reducer)
                            execute.invoke(event)
                            val annotatedText = event.annotatedText
                            // onValueChange fires only when the selection or the text actually
                            // differs, so a command that changes nothing sends no update.
                            if (event.selection != currentValue.selection || annotatedText != currentValue.text) {
                                target.onValueChange.invoke(currentValue.copy(annotatedText, event.selection))
                            }
                            // forceNextSnapshot is set after every mapped command, changed or not,
                            // and only when an undoManager exists.
                            target.undoManager?.forceNextSnapshot = true
                            consumed.a
                        } else {
                            false
                        }
                    }
                    else -> false
                }
                return handled
            }
            9 -> {
                // This branch and the three after it pass an Int or a Drawable to a method of the
                // receiver and return that method's result instead of Unit.
                val p = (arg as Number).toInt()

                val target = receiver as com.bumptech.glide.n_2
                return target.n(p)
            }
            10 -> {
                val p = arg as Drawable

                val target = receiver as com.bumptech.glide.n_2
                return target.o(p)
            }
            11 -> {
                val p = (arg as Number).toInt()

                val target = receiver as com.bumptech.glide.n_2
                return target.f(p)
            }
            12 -> {
                val p = arg as Drawable

                val target = receiver as com.bumptech.glide.n_2
                return target.g(p)
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val p = arg as Continuation<Any?>

                // Unlike switchId 0, no context switch happens here: load runs in whatever context
                // the caller's continuation has.
                val target = receiver as LoaderHolder
                // Suspend function reference: the call resumes the caller's continuation.
                return suspend { target.loader.load() }.startCoroutineUninterceptedOrReturn(p)
            }
            14 -> {
                // The packed offset value is passed unchanged to both the callback and the
                // launched block.
                val message = (arg as PointerOffset).packedValue
                val target = receiver as OffsetTargetNode
                // When findNearest returns null for OffsetProviderLocal.key, the offset is dropped
                // and no coroutine starts.
                val pivot = NodeLookup.findNearest(target, OffsetProviderLocal.key) as OffsetProvider?
                if (pivot != null) {
                    val callback = OffsetCallback(target, message)
                    // The block runs asynchronously in the node's coroutineScope, so this call
                    // returns Unit before the provider receives the offset.
                    target.coroutineScope.launch(
                        block = SuspendBlock(target, message, pivot, callback, null))
                }
            }
            15 -> {
                val p = arg as Function1<*, *>

                val target = receiver as CallbackHost
                // Any function passes this cast because type arguments are erased at runtime, and
                // it is registered as is.
                target.callbacks.register(p)
            }
            16 -> {
                val p = arg as ChallengeItemDto

                val target = receiver as MyJourneyFragment
                val colorUtil = target.highlighter
                // Status THERE_NOW works on the there-now label and value views, and every other
                // status works on the goal pair. In both cases updateLabel runs on the label
                // first, and then the value view takes the label's text.
                val status = p.status
                val position = p.position

                if (status == VisitStatus.THERE_NOW) {
                    target.updateLabel((target.binding.header as JourneyHeaderBinding).thereNowLabel as TextView,
                        position)
                    val tvHeader = (target.binding.header as JourneyHeaderBinding).thereNowValue as TextView
                    tvHeader.text =
                        ((target.binding.header as JourneyHeaderBinding).thereNowLabel as TextView).text
                    val responseTextView = (target.binding.header as JourneyHeaderBinding).thereNowValue as TextView
                    colorUtil.a(responseTextView, ViewCallback(25, target, responseTextView))
                } else {
                    target.updateLabel((target.binding.header as JourneyHeaderBinding).goalLabel as TextView,
                        position)
                    val tvHeader = (target.binding.header as JourneyHeaderBinding).goalValue as TextView
                    tvHeader.text =
                        ((target.binding.header as JourneyHeaderBinding).goalLabel as TextView).text
                    val responseTextView = (target.binding.header as JourneyHeaderBinding).goalValue as TextView
                    colorUtil.a(responseTextView, ViewCallback(25, target, responseTextView))
                }
                // Only items with a position above 0 trigger the recycler call with p.scrollOffset
                // and an OvershootInterpolator.
                if (position > 0) {
                    (target.binding.recycler as RecyclerView).j0(0,
                        p.scrollOffset,
                        OvershootInterpolator(),
                        false)
                }
                val placeholder = target.placeholderText
                val currentText = ((target.binding.header as JourneyHeaderBinding).goalLabel as TextView).text
                val thereNowText = ((target.binding.header as JourneyHeaderBinding).thereNowLabel as TextView).text
                // The next button is enabled when either label holds text that is neither empty
                // nor equal to placeholderText. For example, a goal label "Paris" with placeholder
                // "Select" enables it, while two empty labels, or two equal to the placeholder,
                // disable it.
                val hasChanged = !currentText.isNullOrEmpty() &&
                        !currentText.toString().contentEquals(placeholder)
                val thereNowChanged = !thereNowText.isNullOrEmpty() &&
                        !thereNowText.toString().contentEquals(placeholder)

                ((target.binding.header as JourneyHeaderBinding).nextButton as AppCompatButton).isEnabled =
                    hasChanged || thereNowChanged
            }
            17 -> {
                val p = arg as Boolean

                // Branches 17 and 18 behave the same: each passes the flag and the receiver to
                // QuestionTypeSelectionFragment.handleItemClick.
                QuestionTypeSelectionFragment.handleItemClick(receiver
                        as com.bralador.bralador.ui.aggregated_architecture.survey.questions.QuestionTypeSelectionFragment,
                    p)
            }
            18 -> {
                val p = arg as Boolean

                QuestionTypeSelectionFragment.handleItemClick(receiver
                        as com.bralador.bralador.ui.aggregated_architecture.survey.questions.QuestionTypeSelectionFragment,
                    p)
            }
            19 -> {
                val dto = arg as GoalItemDto
                val target = receiver as MyGoalsOnBoardingFragment

                val viewMode = dto.viewMode
                val enabledCount = dto.selectedCount
                val adapter = (target.binding.goalsList as RecyclerView).adapter as GoalsAdapter

                // In THRESHOLD mode, only a message bar is shown. Its text is formatted with 3,
                // and it is passed to f_2.x with ChatAction.RED before show. The continue button
                // and analytics are left untouched.
                if (viewMode == ViewMode.THRESHOLD) {
                    val message = target.getString(com.bralador.bralador.R.string.even_rome_wasnt_built, 3)
                    val snack = MessageBar.make(target.binding.root as ConstraintLayout, message, 0)
                    com.bumptech.glide.f_2.x(snack, ChatAction.RED)
                    snack.show()
                } else {
                    // A null selectedCount leaves the continue button as it is. Otherwise a count
                    // of 2 enables it and 0 disables it.
                    if (enabledCount != null) {
                        val last = enabledCount.toInt()
                        (target.binding.continueButton as AppCompatButton).isEnabled = (last) > 0
                    }
                    val goalsViewModel = target.goalsViewModel as GoalsViewModel
                    val goal = dto.goal
                    // dto.selected chooses the select or deselect event, and both carry the goal's
                    // id, its name and the "onboarding" source.
                    if (dto.selected) {
                        goalsViewModel.analytics.track(SelectGoalTapped(goal.id, goal.name, "onboarding"))
                    } else {
                        goalsViewModel.analytics.track(DeselectGoalTapped(goal.id, goal.name, "onboarding"))
                    }
                }
            }
            20 -> {
                val p = arg as CommunityFeedPostMessageUI

                val target = receiver as CommunityViewModel
                val sessionCache = target.sessionCache
                val message = p.message
                // The copy event records whether the message's userId equals the current user's
                // id. With no user loaded, the id on the right is null.
                val user = target.uiState.user.value as User?
                sessionCache.track(OnMessageMenuCopyClicked(p.id,
                    message.userId == user?.id))

                // Only the message text goes to the clipboard, under the label group_message.
                target.clipboard.setPrimaryClip(ClipData.newPlainText("group_message",
                    message.message))
            }
            21 -> {
                val p = arg as CommunityFeedPostMessageUI

                val target = receiver as CommunityViewModel
                // Branches 21, 23 and 24 launch in viewModelScope with an ErrorHandler in the
                // launch context. The work continues after this call returns and is cancelled with
                // the view model's scope.
                target.viewModelScope.launch(ErrorHandler(target, 3),
                    block = MessageHandleTask(target, p, null, 0))
            }
            22 -> {
                // The string argument is only type-checked. The tracked event does not depend on
                // it.
                arg as String

                val target = receiver as CommunityViewModel
                target.sessionCache.track(PinnedHintCommFeedEvent)
            }
            23 -> {
                val p = arg as CommunityFeedPostMessageUI

                val target = receiver as CommunityViewModel
                target.viewModelScope.launch(ErrorHandler(target, 7),
                    block = MessageHandleTask(target, p, null, 1))
            }
            24 -> {
                val p = arg as String

                val target = receiver as CommunityViewModel
                target.viewModelScope.launch(ErrorHandler(target, 10),
                    block = SuspendTaskRunner(target, p, null, 18))
            }
            25 -> {
                val p = arg as Throwable?

                val target = receiver as xr.j1_2
                target.k(p)
            }
            else -> {

                // A value of true only calls onActivated. A value of false launches one task for
                // each stored interaction and one for pendingInteraction, then clears both and
                // calls onDeactivated.
                val p = arg as Boolean

                val target = receiver as InteractionNode
                val bridge = target.activeInteractions
                if (p) {
                    target.onActivated()
                } else {
                    val raw = target.interactionSource
                    // Without an interactionSource no tasks are launched, but the map and the
                    // pending value are still cleared and onDeactivated still runs.
                    if (raw != null) {
                        val slotTable = bridge.values
                        // Each Long in metadata holds 8 one-byte slot states. Byte k of word group
                        // describes values[(group shl 3) + k].
                        val controlBytes = bridge.metadata

                        var group = 0
                        // With fewer than two metadata words, the walk is skipped entirely.
                        val groupSizeMinus2 = controlBytes.size - 2
                        // Walks the map's control bytes and launches a task for every occupied slot.
                        if (groupSizeMinus2 >= 0) {
                            slotMask@ while (true) {
                                var word = controlBytes[group]
                                // A byte sets its high bit in mask when its own high bit is set
                                // and its lowest bit is clear. mask equals 0x8080808080808080 only
                                // when all 8 bytes do, so a group with no occupied slot is
                                // skipped.
                                val mask = ((word.inv() shl 7) and word) and -0x7f7f7f7f7f7f7f80L
                                if (mask != -0x7f7f7f7f7f7f7f80L) {
                                    // This is 8 for every group before groupSizeMinus2 and 7 for
                                    // that group. There, the difference is 0, its inverse is -1,
                                    // and ushr 31 gives 1. For earlier groups the difference is
                                    // negative, its inverse is non-negative, and the shift gives
                                    // 0.
                                    val elementCount = 8 - ((group - groupSizeMinus2).inv() ushr 31)
                                    for (slot in 0 until elementCount) {
                                        // A byte below 128 has its high bit clear, which marks an
                                        // occupied slot. Shifting word right by 8 after each slot
                                        // keeps the current slot's state in the low byte.
                                        if ((word and 0xFFL) < 128L) {
                                            val slotValue = slotTable[(group shl 3) + slot] as InteractionEvent
                                            target.coroutineScope.launch(
                                                block = LambdaDispatcher(target, slotValue, null, 0))
                                        }
                                        word = word shr 8
                                    }
                                    // Only the group at groupSizeMinus2 has fewer than 8 slots, so
                                    // the walk ends after it.
                                    if (elementCount != 8) break@slotMask
                                }
                                // Groups skipped by the mask test reach this check instead, so the
                                // loop still stops at groupSizeMinus2.
                                if (group == groupSizeMinus2) break@slotMask
                                group++
                            }
                        }
                        // The pending interaction is launched separately, after the map's entries,
                        // and is also reset below.
                        val remaining = target.pendingInteraction
                        if (remaining != null) {
                            target.coroutineScope.launch(
                                block = LambdaDispatcher(target, remaining, null, 1))
                        }
                    }
                    // Each launched block already captured its value, so clearing the map and
                    // pendingInteraction here does not take those values away from the tasks.
                    bridge.clear()
                    target.pendingInteraction = null
                    target.onDeactivated()
                }
            }
        }
        // Branches that only perform side effects reach this point and return Unit.
        return Unit
    }
}
