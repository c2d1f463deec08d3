/*
 * Runs one of six suspend jobs, chosen by the integer label fixed at construction. Each
 * constructor sets that label and places its arguments in the shared slots seen, received, owner
 * and eventValue, and invoke casts them back to the types its branch expects. Label 0 gets a text
 * classifier and calls a block on it. Label 1 joins two loaded lists into journey items, 2 applies
 * a switch value, and 3 loops a frame callback. Label 4 looks up a country's states, and any other
 * label submits questionnaire answers. Arguments that do not match the label fail with
 * ClassCastException in invoke.
 */
package app.selection

import analytics.AnalyticsTracker
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.community.ui.SwitchLambda
import base.BaseViewModel
import base.ClassifierCallLambda
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse
import com.bralador.bralador.network.response.AppQuestionnaireAnswerResponse
import countries.ArgumentViewModel
import app.country.SelectStateEvent
import app.analytics.events.TapDoneQuestionnaire
import handlers.AnswerMapperLambda
import journeys.JourneyItem
import journeys.JourneysLoadLambda
import journeys.UpdateJourneyItemSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import links.ChatUrlBuilder
import app.questionnaire.CloseScreen
import app.questionnaire.ErrorEvent
import app.questionnaire.FinishWithDialog
import app.questionnaire.QuestionnaireEffect
import app.questionnaire.QuestionnaireViewModel
import app.questionnaire.ResultState
import requests.SubmitAnswersLambda
import responses.QuestionnaireQuestionType
import scrolling.ScopeLambda
import tasks.TaskLambda
import toggle.SwitchAnimation
import toggle.SwitchOwner
import toggle.SwitchPredicateLambda
import toggle.SwitchTrack
import toggle.runSwitch
import z2.z_2

internal class ClassifierCoroutine private constructor(
    private val baseLabel: Int,
    private val seen: Any?,
    private val received: Any?,
    private val owner: Any?,
    private val eventValue: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Label 2: the target value goes in seen, the SwitchOwner in received, and the animation and
     * callback states in owner and eventValue.
     */
    constructor(
        value: Any?,
        switchOwner: SwitchOwner,
        animation: MutableState<*>,
        callback: MutableState<*>,
    ) : this(2, value, switchOwner, animation, callback)

    /**
     * The caller picks the label; first lands in owner and second in eventValue, which is where
     * branches 1, 3 and 4 read them.
     */
    constructor(first: Any?, second: Any?, kind: Int) : this(kind, null, null, first, second)

    /**
     * The view model lands in eventValue, where the default branch reads it as a
     * QuestionnaireViewModel.
     */
    constructor(viewModel: BaseViewModel, kind: Int) : this(kind, null, null, null, viewModel)

    /**
     * Label 0: the block stays in eventValue and runs against whatever classifier the owner
     * yields.
     */
    constructor(
        selectionOwner: SuggestSelectionOwner,
        block: suspend (TextClassifier) -> Any?,
    ) : this(0, null, null, selectionOwner, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (baseLabel) {
            0 -> {
                val selectionOwner = owner as SuggestSelectionOwner

                // Reuse the cached classifier unless it is missing or destroyed.
                val textClassifier = selectionOwner.mutex.withLock {
                    val current = selectionOwner.textClassifier
                    if (current != null && !current.isDestroyed) {
                        current
                    } else {
                        // Loading is capped at 300 ms; a timeout throws
                        // TimeoutCancellationException, and withLock still releases the mutex as
                        // it unwinds.
                        withTimeout(300L, TaskLambda(selectionOwner, null, 12)) as TextClassifier
                    }
                }
                // The block has its own 200 ms limit after the lock is released, so a call can
                // take up to about 500 ms plus lock wait.
                return withTimeout(
                    200L,
                    ClassifierCallLambda(
                        textClassifier,
                        eventValue as suspend (TextClassifier) -> Any?,
                        null,
                    ),
                )
            }

            1 -> {
                val source = eventValue as UpdateJourneyItemSource

                // Both loads start before either is awaited, so they run concurrently; await
                // rethrows a load's failure.
                val lifeChallenges = scope.async(block = JourneysLoadLambda(source, null, 1))
                val myJourneys = scope.async(block = JourneysLoadLambda(source, null, 0))
                // The challenge list may be null, but the journey list may not.
                source.lifeChallenges = lifeChallenges.await() as List<LifeChallengeItem>?
                source.myJourneys = myJourneys.await() as List<JourneyStepsResponse>

                // Each journey maps to one item by matching lifeChallengeId. With no match or no
                // list, all three fields become empty strings; for example, lifeChallengeId "a"
                // against challenges [b] gives JourneyItem("", "", "").
                source.state.k(
                    source.myJourneys.map { response ->
                        val item = source.lifeChallenges?.firstOrNull {
                            it.id == response.lifeChallengeId
                        }
                        JourneyItem(item?.id ?: "", item?.title ?: "", item?.subtitle ?: "")
                    },
                )
                return Unit
            }

            2 -> {
                val ss = received as SwitchOwner

                // If the owner already holds the requested value, the branch returns early, so
                // neither the animation nor the callback runs.
                if (seen == ss.state.value) {
                    return Unit
                }

                // The animation is read from its state at call time. A null callback is skipped;
                // otherwise it receives the owner's source().
                ss.invokeWithValue(seen, (owner as MutableState<*>).value as SwitchAnimation)
                ((eventValue as MutableState<*>).value as ((Any?) -> Unit)?)
                    ?.invoke(ss.source())
                return Unit
            }

            3 -> {
                // SwitchLambda writes progress back through this shared ref. Starting at 1.0 means
                // the first pass never waits.
                val progress = Ref.FloatRef()
                progress.element = 1.0f

                // Runs the frame callback forever; whenever progress drops to zero,
                // waits for the snapshot flow before running the next one.
                while (true) {
                    runSwitch(
                        SwitchLambda(
                            owner as MutableState<*>,
                            eventValue as SwitchTrack,
                            progress,
                            scope,
                            8,
                        ),
                    )
                    // The comparison is exact, so only a value of exactly 0.0 pauses the loop.
                    if (progress.element == 0.0f) {
                        snapshotFlow(ScopeLambda(scope, 11)).first(SwitchPredicateLambda(2, null))
                    }
                }
            }

            4 -> {
                val vm = owner as ArgumentViewModel
                val countryRepository = vm.countryRepository

                countryRepository.loadCountries("")
                // The result is false if the country is unknown or has no states, and true only
                // after the event is sent.
                val country = countryRepository.findCountry(eventValue as String)
                    ?: return false

                val states = countryRepository.getStates(country.code)
                if (states.isEmpty()) {
                    return false
                }

                vm.searchEvents.k(SelectStateEvent(country, states))
                return true
            }

            else -> {
                val vm = eventValue as QuestionnaireViewModel
                val state = vm.state
                // Pending is set before the answers are built, so the screen shows it during the
                // whole submission.
                state.i(ResultState.Pending)

                // A null question list gives null and closes the screen without submitting. An
                // empty list still submits with no answers.
                val answers = vm.questions.value
                    ?.asSequence()
                    ?.filter(z_2(22))
                    ?.mapNotNull(AnswerMapperLambda(vm, 23))
                    ?.map(z_2(23))
                    ?.toList()
                if (answers == null) {
                    vm.isSubmitting.i(false)
                    state.i(CloseScreen)
                    return Unit
                }

                // The request runs on the IO dispatcher, and its result may be null.
                vm.answerResponse = withContext(
                    Dispatchers.IO,
                    SubmitAnswersLambda(vm.answersState, vm.questionId, answers.toList(), null, 22),
                ) as AppQuestionnaireAnswerResponse?

                val questionnaire = vm.questionnaire
                (vm.analytics as AnalyticsTracker).logEvent(
                    TapDoneQuestionnaire(
                        questionnaire.id,
                        answers.toList(),
                        questionnaire.isDismissible,
                        questionnaire.analyticsContext,
                        questionnaire.title,
                    ),
                )

                // A null response sends ErrorEvent. DIRECT without a deepLink gives Direct(null).
                // DIALOG expects the response's dialog to be non-null.
                vm.eventChannel.k(
                    vm.answerResponse?.let { response ->
                        when (response.type) {
                            QuestionnaireQuestionType.DIRECT -> {
                                QuestionnaireEffect.Direct(
                                    response.deepLink?.let {
                                        (vm.logger as ChatUrlBuilder).buildChatUrl(it)
                                    },
                                )
                            }

                            QuestionnaireQuestionType.DIALOG -> {
                                FinishWithDialog(response.dialog!!)
                            }
                        }
                    } ?: ErrorEvent,
                )
                // On both the success and error paths, the flag is cleared and the screen closed
                // after the effect is sent.
                vm.isSubmitting.i(false)
                state.i(CloseScreen)
                return Unit
            }
        }
    }
}
