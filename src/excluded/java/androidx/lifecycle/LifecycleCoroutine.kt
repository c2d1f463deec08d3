/*
 * Each instance stores up to six captured values and an integer variant fixed at construction, and
 * invoke dispatches on that variant to one of twelve suspending routines. The routines cover
 * running a block while a lifecycle is in a given state, feeding channel values into flow
 * collectors, email sign-up, recomposer hosting, merged repository loads, a goal checkup request,
 * migration folding, launching work for the newest channel element and building shared-step
 * community rows. Every routine casts the slots it reads to fixed types, so the variant must match
 * the constructor and arguments used, or invoke fails with a ClassCastException.
 */
package androidx.lifecycle

import app.coroutines.d3_2
import app.coroutines.t2_2
import android.content.SharedPreferences
import android.view.View
import app.auth.flow.AuthRepository
import app.auth.flow.AuthTokenListener
import app.auth.flow.AuthTokenSuccessListener
import app.chat6.CountryLoadTask
import app.chat6.CountryRepository
import app.chat6.GoalsRepository
import app.chat6.ItemsLoadTask
import app.chat6.ItemsRepository
import app.chat6.JourneysLoadTask
import app.profile.CommunityProfileUiData
import app.profile.OtherProfileViewModel
import app.profile.SimilarUsersTask
import app.wiring.w2_2
import b1.a3_2
import b1.f2_2
import caching.CacheWarmupTask
import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import com.bralador.bralador.managers.server.auth.models.SignUpParams
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.managers.server.user_journey.models.UserGoalCheckupAchievedRequest
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.managers.server.users.models.SimilarityUser
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.request.RegisterUserRequest
import com.bralador.bralador.network.response.RegisteredUserResponse
import com.bralador.bralador.repositories.model.Country
import emailregistration.PrivacyConfirmViewModel
import java.io.Serializable
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import p2.s2_2
import p2.u2_2
import profiledata.ProfileLoadTask
import sorting.CommunitySortKey

/**
 * The slots are typed Any?, so every read casts to a generic type that cannot be checked at
 * runtime; a wrong element type only surfaces later, where the value is used.
 */
@Suppress("UNCHECKED_CAST")
class LifecycleCoroutine private constructor(private val variant: Int) {

    // Captured values, filled by the constructors from the last argument backwards.
    private var first: Any? = null
    private var second: Any? = null
    private var third: Any? = null
    private var fourth: Any? = null
    private var fifth: Any? = null
    /**
     * Every constructor fills sixth, while first is set only by the email and recomposer
     * constructors and stays null for all other variants.
     */
    private var sixth: Any? = null

    /**
     * Variant 4, registerWithEmail: the only constructor that fills all six slots.
     */
    constructor(
        viewModel: PrivacyConfirmViewModel,
        nickname: String,
        email: String,
        password: String,
        params: SignUpParams,
        token: String
    ) : this(4) {
        first = viewModel
        second = nickname
        third = email
        fourth = password
        fifth = params
        sixth = token
    }

    /**
     * Variant 0, runWhileInState; first and second stay null because that routine reads only third
     * through sixth.
     */
    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit
    ) : this(0) {
        third = lifecycle
        fourth = state
        fifth = scope
        sixth = block
    }

    /**
     * Of the routines, only loadItems (6), loadCountries (7) and runMigrations (9) read no slot
     * below fifth, so those variants fit this constructor; here sixth is limited to Serializable?.
     */
    constructor(fifth: Any?, sixth: Serializable?, variant: Int) : this(variant) {
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Fits variants 3 and 10, which read third through sixth.
     */
    constructor(third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, variant: Int) : this(variant) {
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Fits variants 1, 2 and 8, which read second through sixth.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, variant: Int) : this(variant) {
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Variant 5, runRecomposer; second stays null.
     */
    constructor(
        scaleConsumerRef: Ref.ObjectRef<p2.v1_2?>,
        recomposer: f2_2,
        lifecycleOwner: LifecycleOwner,
        observer: s2_2,
        view: View
    ) : this(5) {
        first = scaleConsumerRef
        third = recomposer
        fourth = lifecycleOwner
        fifth = observer
        sixth = view
    }

    /**
     * Variant 11 matches no numbered branch and reaches buildCommunitiesWithSharedSteps through
     * else, as does any other unlisted value, including negatives.
     */
    constructor(viewModel: OtherProfileViewModel, userId: String, compareUserId: String) : this(11) {
        fourth = viewModel
        fifth = userId
        sixth = compareUserId
    }

    /**
     * The input is cast to CoroutineScope for the scoped routines, passed through as the starting
     * data for migrations and ignored by variants 0, 2, 4 and 8; routines without a result return
     * Unit.
     */
    suspend operator fun invoke(input: Any?): Any? = when (variant) {
        0 -> runWhileInState()
        1 -> detectPointerInput(input as CoroutineScope)
        2 -> emitPaired()
        3 -> zipWithProducer(input as CoroutineScope)
        4 -> registerWithEmail()
        5 -> runRecomposer(input as CoroutineScope)
        6 -> loadItems(input as CoroutineScope)
        7 -> loadCountries(input as CoroutineScope)
        8 -> achieveGoalCheckup()
        9 -> runMigrations(input)
        10 -> launchForLatest(input as CoroutineScope)
        else -> buildCommunitiesWithSharedSteps(input as CoroutineScope)
    }

    /**
     * Suspends until the continuation handed to the observer is resumed, so the call lasts as long
     * as the observer lets it; an already destroyed lifecycle returns at once without registering
     * anything.
     */
    private suspend fun runWhileInState() {
        val lifecycle = third as Lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // Ref holders let the suspend lambda publish the job and observer to the finally block,
        // which runs outside that lambda.
        val launchedJob = Ref.ObjectRef<Job?>()
        val observer = Ref.ObjectRef<LifecycleObserver?>()
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val state = fourth as Lifecycle.State
                val startEvent = Lifecycle.Event.c(state)
                val cancelEvent = Lifecycle.Event.a(state)
                val mutex = Mutex()
                val eventObserver = h1_2(
                    startEvent,
                    launchedJob,
                    fifth as CoroutineScope,
                    cancelEvent,
                    continuation,
                    mutex,
                    sixth as suspend CoroutineScope.() -> Unit
                )
                // Stored before addObserver so that cancellation during or after registration
                // still finds the observer to remove.
                observer.element = eventObserver
                lifecycle.addObserver(eventObserver)
            }
        } finally {
            // The ref was passed to the observer; whatever job it holds when the suspension ends,
            // whether normally, by exception or by cancellation, is cancelled, and null means
            // nothing was launched.
            launchedJob.element?.cancel()
            observer.element?.let { lifecycle.removeObserver(it) }
        }
    }

    /**
     * Builds a tracker from the scope held in second and passes it, with the input scope and the
     * three function slots, to ub.e_2.h.
     */
    private suspend fun detectPointerInput(scope: CoroutineScope) {
        val pointerScope = second as j2.v_2
        val tracker = b0.p1_2(pointerScope)
        ub.e_2.h(
            pointerScope,
            w2_2(
                scope,
                third as mr.n_2,
                fourth as Function1<*, *>,
                fifth as Function1<*, *>,
                sixth as Function1<*, *>,
                tracker,
                null
            )
        )
    }

    /**
     * Handles one element per call: a closed channel reports failure, and with no close cause the
     * flow is aborted with an AbortFlowException owned by the job in sixth, while a close cause is
     * rethrown as is.
     */
    private suspend fun emitPaired() {
        val result = (second as ReceiveChannel<Any?>).receiveCatching()
        if (result.isFailure) {
            throw result.exceptionOrNull() ?: AbortFlowException(sixth as Job)
        }
        val value = result.getOrNull()
        val transform = fourth as suspend (Any?, Any?) -> Any?
        // The producer sends a marker object in place of null values.
        val transformed = transform(fifth, if (value === bs.b_2.b) null else value)
        (third as FlowCollector<Any?>).emit(transformed)
    }

    /**
     * The channel has capacity 0 with SUSPEND, so each producer send waits until the collecting
     * side takes it.
     */
    private suspend fun zipWithProducer(scope: CoroutineScope) {
        val producerBlock = bs.k(third as a8.v_2, null, 1)
        val channel = zr.s_2(
            scope.newCoroutineContext(EmptyCoroutineContext),
            Channel<Any?>(0, BufferOverflow.SUSPEND)
        )
        CoroutineStart.DEFAULT(producerBlock, channel, channel)
        // A fresh job per call, used both in the collection context and as the owner identity
        // checked in the catch below.
        val collectJob = Job()
        channel.b0(b1.e_2(collectJob, 1))
        try {
            val scopeContext = scope.coroutineContext
            val scopeCount = cs.u_2.b(scopeContext)
            val collectContext = scope.coroutineContext + collectJob
            val collectBlock = a3_2(
                fourth as `as`.j_2,
                scopeContext,
                scopeCount,
                channel,
                fifth as FlowCollector<Any?>,
                sixth as t2_2,
                collectJob,
                null
            )
            bs.b_2.b(collectContext, Unit, cs.u_2.b(collectContext), collectBlock)
        } catch (e: AbortFlowException) {
            // Identity comparison: only an abort tied to this call's collectJob ends quietly; an
            // abort owned by another job keeps propagating to its owner.
            if (e.owner !== collectJob) {
                throw e
            }
        } finally {
            // Runs on success, abort and failure alike, so the producer never stays suspended on a
            // send nobody will receive.
            channel.cancel(null)
        }
    }

    /**
     * Registers the nickname and email first; only a successful response leads to the password
     * sign-in, and the coroutine returns once the listeners are attached, so the sign-in outcome
     * arrives later through those listeners.
     */
    private suspend fun registerWithEmail() {
        val viewModel = first as PrivacyConfirmViewModel
        val nickname = second as String
        val email = third as String
        val registeredUserResponse: RegisteredUserResponse = viewModel.authApi.register(
            RegisterUserRequest(nickname, email)
        )

        if (registeredUserResponse.success()) {
            val authRepository = viewModel.authRepository as AuthRepository
            authRepository.firebaseAuth
                .signInWithEmailAndPassword(email, fourth as String).addOnSuccessListener(
                    AuthTokenSuccessListener(
                        authRepository,
                        fourth as String,
                        fifth as SignUpParams,
                        sixth as String
                    )
                ).addOnFailureListener(
                    AuthTokenListener(
                        authRepository,
                        4
                    )
                )
        } else {
            // Both failure steps receive the same message text.
            viewModel.logger.error(viewModel.tag, "registerWithEmail response failed")
            viewModel.submitNickname("registerWithEmail response failed")
        }
    }

    /**
     * The finally block cancels the scale job and removes the lifecycle observer when the
     * recomposer block ends or the coroutine is cancelled.
     */
    private suspend fun runRecomposer(scope: CoroutineScope) {
        val lifecycleOwner = fourth as LifecycleOwner
        val observer = fifth as s2_2
        var scaleJob: Job? = null
        try {
            val scaleConsumer = (first as Ref.ObjectRef<p2.v1_2?>).element
            if (scaleConsumer != null) {
                val scaleFlow = u2_2.a((sixth as View).context.applicationContext)
                // The current flow value is applied before the collecting job is launched, so the
                // consumer holds a value even before the first collection runs; with no consumer,
                // scaleJob stays null and nothing is launched.
                scaleConsumer.a.i((scaleFlow.value as Number).toFloat())
                scaleJob = scope.launch(block = mb.c_2(scaleFlow, scaleConsumer, null, 20))
            }
            val recomposer = third as f2_2
            val runner = b1.e2_2(recomposer, null)
            val frameClock = b1.j_2.s(coroutineContext)
            withContext(recomposer.a, d3_2(recomposer, runner, frameClock, null, 3))
        } finally {
            scaleJob?.cancel()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    /**
     * The warm-up runs on IO only while initialized is false, and the flag is set only after it
     * returns, so a warm-up that throws is retried on the next call.
     */
    private suspend fun loadItems(scope: CoroutineScope): List<Any?> {
        val key = sixth as String
        val repository = fifth as ItemsRepository
        if (!repository.initialized) {
            withContext(Dispatchers.IO, j2.g0_2(repository, null, 22))
            repository.initialized = true
        }
        // The LinkedHashSet keeps first-seen order and drops equal duplicates: first load [a, b]
        // and second load [b, c] give [a, b, c].
        val items = LinkedHashSet<Any?>()
        val firstLoad = scope.async(block = ItemsLoadTask(repository, key, null, 1))
        val secondLoad = scope.async(block = ItemsLoadTask(repository, key, null, 0))
        // Both async loads are already running, so awaiting the first before the second does not
        // serialize them; a failure in either is rethrown here.
        items.addAll(firstLoad.await() as Collection<Any?>)
        items.addAll(secondLoad.await() as Collection<Any?>)
        return items.toList()
    }

    private suspend fun loadCountries(scope: CoroutineScope): List<CountryInfo> {
        val key = sixth as String
        val repository = fifth as CountryRepository
        if (!repository.initialized) {
            withContext(Dispatchers.IO, CacheWarmupTask(repository, null, 22))
            repository.initialized = true
        }
        val countries = LinkedHashSet<Country>()
        val firstLoad = scope.async(block = CountryLoadTask(repository, key, null, 1))
        val secondLoad = scope.async(block = CountryLoadTask(repository, key, null, 0))
        countries.addAll(firstLoad.await() as Collection<Country>)
        countries.addAll(secondLoad.await() as Collection<Country>)
        // Deduplication uses Country equality before mapping, and the mapping keeps only code and
        // name.
        return countries.toList().map { country -> CountryInfo(country.code, country.name) }
    }

    /**
     * Null inputs become createWithNull fields and others createWithValue, so "x" and null give
     * one value field and one null field; the goal is returned only after the IO step finishes,
     * and an exception there discards it.
     */
    private suspend fun achieveGoalCheckup(): SelectedGoal {
        val repository = fourth as GoalsRepository
        val primaryValue = second as String?
        val secondaryValue = third as String?
        val primaryField = primaryValue?.let { OptionalField.createWithValue(it) } ?: OptionalField.createWithNull()
        val secondaryField = secondaryValue?.let { OptionalField.createWithValue(it) } ?: OptionalField.createWithNull()
        val request = UserGoalCheckupAchievedRequest(primaryField, secondaryField)
        val goal = repository.api.achieveGoalCheckup(fifth as String, request) as SelectedGoal
        withContext(Dispatchers.IO, androidx.room.m0_2(true, repository, sixth as String, null, 3))
        return goal
    }

    /**
     * Migrations run in list order, and each test sees the data already changed by earlier ones:
     * if A applies, B is tested against A's output. An empty list returns the input unchanged.
     */
    private suspend fun runMigrations(initialData: Any?): Any? {
        var data = initialData
        val cleanUps = sixth as ArrayList<Any?>
        for (migration in fifth as List<y4.c_2>) {
            if (migration.a(data)) {
                // Appends to the caller's list, so its cleanup entries follow the order of the
                // migrations that applied.
                cleanUps.add(w0.l0_2(migration, null, 1))
                val preferences = migration.e.value as SharedPreferences
                data = migration.b.invoke(y4.e_2(preferences, migration.f), data)
            }
        }
        return data
    }

    /**
     * Ends when the channel closes; a close with a cause is rethrown by the for loop.
     */
    private suspend fun launchForLatest(scope: CoroutineScope) {
        val channel = third as ReceiveChannel<Any?>
        // Only one extra element is drained per pass: with three buffered, the second replaces the
        // first and the third comes on the next pass. Jobs launched earlier are not cancelled
        // here.
        for (received in channel) {
            // Skip ahead to the newest element if more are already buffered.
            val latest = channel.tryReceive().getOrNull() ?: received
            scope.launch(
                block = w0.m_2(latest, fourth as x.c_2, fifth as b1.e1_2, sixth as b1.e1_2, null)
            )
        }
    }

    /**
     * Each async is awaited right after it starts, so the three loads run one after another, and a
     * failure in any of them stops the method.
     */
    private suspend fun buildCommunitiesWithSharedSteps(scope: CoroutineScope) {
        val viewModel = fourth as OtherProfileViewModel
        val userId = fifth as String
        val lifeChallenges = scope.async(block = ProfileLoadTask(viewModel, null, 17)).await() as List<LifeChallengeItem>
        val journeysByUser = scope.async(
            block = JourneysLoadTask(viewModel, userId, sixth as String, null, 18)
        ).await() as Map<String?, List<JourneyStepsResponse>>?
        val similarUsers = scope.async(block = SimilarUsersTask(viewModel, userId, null, 0)).await() as List<SimilarityUser>

        // An empty similar-users list yields 0.
        viewModel.matchingStepsCount.i(similarUsers.firstOrNull()?.matchingSteps ?: 0)
        // associate keeps the last entry when two of the current user's journeys share a
        // lifeChallengeId.
        val userJourneys = journeysByUser?.get((viewModel.currentUser.d() as User?)?.id)
        val userStepsByChallenge = userJourneys?.associate { it.lifeChallengeId to it.steps }
        // Empty when the map is null or has no entry for the other user.
        viewModel.otherJourneys = journeysByUser?.get(viewModel.otherUserId) ?: emptyList()

        // Statuses come from the other user's matching step: user steps s1, s2, s3 against other
        // s1 BEEN_THERE and s3 FOLLOWING give 1 + 1 = 2; unmatched steps and other statuses add
        // nothing.
        val communities = viewModel.otherJourneys.map { journey ->
            val userSteps = userStepsByChallenge?.get(journey.lifeChallengeId)
            val otherSteps = journey.steps
            var beenThereCount = 0
            var followingCount = 0
            userSteps?.forEach { step ->
                val sharedStep = otherSteps.firstOrNull { it.stepId == step.stepId }
                if (sharedStep != null) {
                    when (sharedStep.status) {
                        JourneyStep.Status.BEEN_THERE.type -> beenThereCount++
                        JourneyStep.Status.FOLLOWING.type -> followingCount++
                    }
                }
            }
            // A missing life challenge gives empty strings, and the last flag records whether the
            // current user has a journey for that challenge.
            val lifeChallenge = lifeChallenges.firstOrNull { it.id == journey.lifeChallengeId }
            CommunityProfileUiData(
                lifeChallenge?.id ?: "",
                lifeChallenge?.name ?: "",
                lifeChallenge?.image ?: "",
                beenThereCount + followingCount,
                userSteps != null
            )
        }

        // Reversing the ascending two-key sort yields descending order, and rows equal on both
        // keys end up in reverse of their original order.
        val sortedCommunities = communities
            .sortedWith(compareBy(CommunitySortKey(2), CommunitySortKey(3)))
            .reversed()
        viewModel.logger.debug(viewModel.tag, "buildCommunitiesWithSharedSteps return: $sortedCommunities")
        viewModel.communitiesWithSharedSteps.k(sortedCommunities)
    }
}
