/*
 * Runs the suspend work behind many view-model and UI launch sites, each picked by an integer key
 * on one shared coroutine body. The caller stores a receiver object and an argument, and invoke
 * casts both to the types that key's branch expects before calling one private method. Most
 * branches hand blocking work to Dispatchers.IO or Room and then push the outcome into the
 * receiver's live data or state flows. The receiver and argument types must match the key; a
 * mismatch fails at the cast when the coroutine runs.
 */
package app.profile.nav

import app.coroutines.c1_2
import app.coroutines.u2_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
import app.profile.avatar.PredicateAdapter
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost.UploadMediaFlowPayload
import com.bralador.bralador.managers.server.users.models.ContactDetails
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.recommendations_bar.RecommendationsInteractedRequest
import app.dispatch2.DispatchLambda
import app.dispatch2.UploadLambda
import app.chat.storage.KeyedFunction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.events.ContactInfoSubmitted
import app.analytics.events.ViewTypeformScreen
import app.chat6.AccountProvider
import app.chat6.ChatFlowJob
import app.chat6.InteractionCollector
import app.chat6.ProfileUpdateContinuation
import app.chat6.RepositoryCall
import app.result.ViewModelTask
import app.chat7.BioSection
import app.chat7.HelperIntroductionSection
import app.chat7.ProfileSection
import app.chat7.RequirementSection2646
import app.chat7.RequirementSection6983
import app.chat7.RequirementSection9542
import app.chat7.ShowLoading
import app.selection.ExistenceCheck
import app.navigation.CloseOnBoarding
import app.navigation.ErrorHandler
import app.navigation.OnBoardingViewModel
import app.navigation.ShowTypeformScreen
import xo.PostViewModel
import app.recommendations.RecommendationsTracker
import app.state2.ContactsRepository
import app.country.AddressViewModel
import app.country.LocationSaved
import app.country.RegionsLoaded
import app.questionnaire.ContactMeViewModel
import app.questionnaire.SaveFailed
import app.questionnaire.Saved
import app.questionnaire.Saving

// Shared coroutine body for several launch sites; [key] selects which branch runs.
class BranchingSuspendLambda(
    private val receiver: Any?,
    private val argument: Any?,
    completion: Continuation<Any?>?,
    private val key: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Leaves the receiver null; only keys 2 and 3 never read the receiver, so this form fits those
     * two.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, key: Int) : this(null, argument, completion, key)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Keys 0 and 11 return the repository or database result; every other branch returns Unit.
        // Any key outside 0 to 14, negative ones included, reaches saveContactMe.
        return when (key) {
            0 -> loadCurrentState(receiver as AppViewModel, argument as String)
            1 -> loadSurveyState(receiver as AppViewModel, argument as ProfileSection)
            2 -> loadOnBoarding(argument as OnBoardingViewModel)
            3 -> runUserFlow(scope, argument as x0.a_2)
            4 -> runCounterFlow(receiver as c1_2, argument as AnimationSpec<Float>)
            5 -> uploadAndPost(receiver as PostViewModel, argument as String)
            6 -> runMediaFlow(receiver as c0.i_2, argument as n1.p_2)
            7 -> reportRecommendationViewed(receiver as RecommendationsTracker, argument as String)
            8 -> runPlainFlow(receiver as c0.i_2, argument as c0.f_2)
            9 -> runPlainFlow(receiver as c0.i_2, argument as c0.g_2)
            10 -> focusWatch(receiver as u1.x_2, argument as y0.n4)
            11 -> cacheLookup(receiver as ContactsRepository, argument as String)
            12 -> cacheRemove(receiver as ContactsRepository, argument as ArrayList<*>)
            13 -> searchCountries(receiver as AddressViewModel, argument as AccountProvider)
            14 -> selectCountry(receiver as AddressViewModel, argument as CountryInfo)
            else -> saveContactMe(receiver as ContactMeViewModel, argument as ContactDetails)
        }
    }

    private suspend fun loadCurrentState(receiver: AppViewModel, argument: String): Any? {
        return withContext(Dispatchers.IO, RepositoryCall(receiver.journeyStepsCache, argument, null, 17))
    }

    private suspend fun loadSurveyState(receiver: AppViewModel, argument: ProfileSection): Any? {
        val userRepository = receiver.userRepository
        // The when has no else branch, so ProfileSection must be sealed with exactly these five
        // subtypes; adding a subtype stops this from compiling until it is mapped.
        val sectionKey = when (argument) {
            is RequirementSection2646 -> "2646"
            is RequirementSection6983 -> "6983"
            is RequirementSection9542 -> "9542"
            is BioSection -> "BIO"
            is HelperIntroductionSection -> "HELPER_INTRODUCTION"
        }
        // Only the BIO and HELPER_INTRODUCTION keys go to ProfileUpdateContinuation, with keys 0
        // and 1; the three requirement keys instead edit the requirements list.
        if (sectionKey == "BIO") {
            withContext(Dispatchers.IO, ProfileUpdateContinuation(null, userRepository, null, 0))
        } else if (sectionKey == "HELPER_INTRODUCTION") {
            withContext(Dispatchers.IO, ProfileUpdateContinuation(null, userRepository, null, 1))
        } else {
            // Remove the matching entry from a copy of the user's requirements list
            val currentUser = receiver.currentLoggedInUserLiveData.d() as User?
            val remaining = currentUser?.requirements?.let { ArrayList(it) }
            remaining?.removeIf(PredicateAdapter(KeyedFunction(sectionKey, 17), 5))
            // A missing user or missing requirements list skips the save entirely.
            if (remaining != null) {
                withContext(Dispatchers.IO, RepositoryCall(userRepository, remaining, null, 13))
            }
        }
        return Unit
    }

    private suspend fun loadOnBoarding(argument: OnBoardingViewModel): Any? {
        val typeformArgs = argument.typeformArgs
        // Tracked before the null check, so the event fires even when there are no typeform args,
        // with "None" as the form id.
        argument.analytics.track(ViewTypeformScreen(typeformArgs?.screenData?.formId ?: "None"))
        // Launched before the early return, so this task runs whether or not the screen is shown.
        argument.viewModelScope.launch(ErrorHandler(argument, 1), block = ViewModelTask(argument, null, 10))
        if (typeformArgs == null) {
            argument.exitFlow.value = CloseOnBoarding
            return Unit
        }
        // The fetched data is stored on the view model before the screen data is read from it.
        argument.onBoardingData = argument.accountProvider.fetchOnBoardingData()
        // Screen data supplied by the caller wins; the fetched data only fills a gap.
        if (typeformArgs.screenData == null) {
            typeformArgs.screenData = argument.onBoardingData.typeformScreenData
        }
        // With no form id there is nothing to show, so the flow moves on instead of showing the
        // screen.
        if (typeformArgs.screenData?.formId == null) {
            argument.proceed()
        } else {
            argument.screenFlow.value = ShowTypeformScreen(typeformArgs)
        }
        return Unit
    }

    private suspend fun runUserFlow(scope: CoroutineScope, argument: x0.a_2): Any? {
        // collect suspends until the flow completes or the coroutine is cancelled, so this branch
        // holds its coroutine for that whole time.
        argument.A.a.collect(u2_2(20, argument, scope))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runCounterFlow(receiver: c1_2, argument: AnimationSpec<Float>): Any? {
        (receiver.c as Animatable<Float, AnimationVector1D>).animateTo(0f, argument)
        return Unit
    }

    private suspend fun uploadAndPost(receiver: PostViewModel, argument: String): Any? {
        // The !! throws if no chat room id has been set yet.
        val chatRoomId = receiver.chatRoomIdLiveData.d()!!
        val uploaded = withContext(
            Dispatchers.IO,
            UploadLambda(receiver.componentBundle, chatRoomId, x.n1_2(18), null, 28)
        ) as String
        // Pairs the caller's argument with the string returned by the upload.
        receiver.uploadMediaFlow.k(UploadMediaFlowPayload(argument, uploaded))
        return Unit
    }

    private suspend fun runMediaFlow(receiver: c0.i_2, argument: n1.p_2): Any? {
        receiver.a.collect(InteractionCollector(argument, 12))
        return Unit
    }

    private suspend fun reportRecommendationViewed(receiver: RecommendationsTracker, argument: String): Any? {
        // avoid reporting same event twice
        if (receiver.reportedIds.contains(argument)) {
            receiver.logger.e(receiver.tag, "Already reported viewed event for: $argument")
            return Unit
        }
        // Recorded before the network call, so a second call for the same id that arrives while
        // this one is suspended is treated as already reported.
        receiver.reportedIds.add(argument)
        try {
            receiver.recommendationsService.reportInteracted(RecommendationsInteractedRequest(argument))
        } catch (e: Throwable) {
            // A call that throws leaves the id unrecorded, so a later call reports it again.
            receiver.reportedIds.remove(argument)
            // Rethrown so the caller still sees the failure after the id has been cleared.
            throw e
        }
        return Unit
    }

    private suspend fun runPlainFlow(receiver: c0.i_2, argument: c0.f_2): Any? {
        receiver.a(argument)
        return Unit
    }

    private suspend fun runPlainFlow(receiver: c0.i_2, argument: c0.g_2): Any? {
        receiver.a(argument)
        return Unit
    }

    private suspend fun focusWatch(receiver: u1.x_2, argument: y0.n4): Any? {
        if (receiver.isFocused) {
            // Runs only while the receiver reports focus, passing PreventUserInput.
            argument.c(MutatePriority.PreventUserInput)
        }
        // Checked after the first step, and only when the receiver is not focused.
        if (argument.b() && !receiver.isFocused) {
            argument.a()
        }
        return Unit
    }

    private suspend fun cacheLookup(receiver: ContactsRepository, argument: String): Any? {
        // Under Room's flag order this is a read-only call outside a transaction, and its result
        // is returned as is.
        return performSuspending(receiver.contactsDao.database, true, false, KeyedFunction(argument, 15))
    }

    private suspend fun cacheRemove(receiver: ContactsRepository, argument: ArrayList<*>): Any? {
        val contactsDao = receiver.contactsDao
        // Under Room's flag order this is a write inside a transaction, so the removal applies as
        // a single unit.
        performSuspending(contactsDao.database, false, true, DispatchLambda(22, contactsDao, argument))
        return Unit
    }

    private suspend fun searchCountries(receiver: AddressViewModel, argument: AccountProvider): Any? {
        val userId = argument.getUserId()
        // Runs in the view model scope's context and suspends until the check returns its Boolean.
        val exists = withContext(
            receiver.viewModelScope.coroutineContext,
            ExistenceCheck(receiver, userId, null, 4)
        ) as Boolean
        if (!exists) {
            // Launched without waiting, so this branch returns before the job finishes.
            receiver.viewModelScope.launch(block = ChatFlowJob("", receiver, null, 28))
        }
        return Unit
    }

    private suspend fun selectCountry(receiver: AddressViewModel, argument: CountryInfo): Any? {
        val uiState = receiver.uiState
        // Regions are looked up by the country's name.
        val regions = receiver.regionsRepository.getRegions(argument.name)
        // A country with regions sends the user on to pick one; a country without regions is saved
        // straight away as the location.
        if (regions.isNotEmpty()) {
            uiState.k(RegionsLoaded(argument, regions))
        } else {
            // The loading event goes out before the suspend update, so the UI shows progress while
            // the save runs.
            receiver.events.k(ShowLoading)
            receiver.userRepository.updateLocation(
                LocationInfo(CountryInfo(argument.name, argument.code))
            )
            uiState.k(LocationSaved)
        }
        return Unit
    }

    private suspend fun saveContactMe(receiver: ContactMeViewModel, argument: ContactDetails): Any? {
        val saveState = receiver.saveState
        saveState.value = Saving()
        // isNullOrEmpty treats an empty string the same as a missing value.
        val hasPhoneNumber = !argument.phoneNumber.isNullOrEmpty()
        val hasEmail = !argument.email.isNullOrEmpty()
        // Analytics receives only whether each field is present, never the values.
        receiver.analytics.track(ContactInfoSubmitted(hasPhoneNumber, hasEmail))
        // If this call throws, the state stays at Saving, because neither Saved nor SaveFailed is
        // set.
        val saved = withContext(
            Dispatchers.IO,
            RepositoryCall(receiver.userRepository, argument, null, 12)
        ) as Boolean
        if (saved) {
            saveState.value = Saved
        } else {
            saveState.value = SaveFailed
        }
        return Unit
    }
}
