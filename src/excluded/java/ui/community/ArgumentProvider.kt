/*
 * Implements a zero-argument function whose behaviour is picked by the integer kind and applied to
 * one target, which is cast to the type that kind expects. Some kinds build and return values: a
 * paging source over one chat room's community feed messages, a SQLiteOpenHelper, a NavController
 * restored from saved state, or Koin parameter holders filled from fragment arguments or
 * screenArgs. Other kinds act on the target and return Unit or true. Kinds with no branch of their
 * own fall to the else branch. A target of the wrong type for its kind fails with a
 * ClassCastException when invoked.
 */
package ui.community

import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import chatdb.StatementLambda
import com.bralador.bralador.fragments.chat.chatroom.SessionStatusFragment
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.select.SelectJourneyDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.location.delete.LocationEditConfirmationDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.SelectCountryFragment
import com.bralador.bralador.ui.aggregated_architecture.profile.my.MyProfileFragment
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileFragment
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.AppQuestionnaireDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenFragment
import com.bralador.bralador.ui.preregistration.accesscode.AccessCodeBottomSheetFragment
import com.bralador.bralador.ui.views.OnBoardingErrorView
import feeddb.FeedMessagesPagingSource
import java.io.File
import java.util.Objects
import kotlinx.coroutines.CoroutineScope

class ArgumentProvider(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Builds a query bound to the view model's chatRoomId and ordered by date
                // descending, so the newest messages come first. The DAO, its database and the one
                // table the query reads are handed to the paging source together with it.
                val viewModel = target as CommunityFeedViewModel
                val repository = viewModel.repository
                val chatRoomId = viewModel.chatRoomId
                val dao = repository.dao
                val query = androidx.room.z0_2(
                    "SELECT * FROM community_feed_messages_table WHERE chatRoomId=? ORDER BY date DESC",
                    StatementLambda(chatRoomId, 14)
                )
                val db = dao.db
                val tables = arrayOf("community_feed_messages_table")
                return FeedMessagesPagingSource(query, dao, db, tables)
            }
            1 -> {
                val binding = (target as AccessCodeBottomSheetFragment).binding
                (binding.errorView as OnBoardingErrorView).visibility = View.GONE
                return Unit
            }
            // Returns the target unchanged.
            2 -> return target
            3 -> {
                val node = target as v0.i_2
                // Clears O before the three o2.k calls and reports true. Kind 4 does the same
                // steps on a different node type with field K.
                node.O = null
                o2.k.m(node)
                o2.k.l(node)
                o2.k.k(node)
                return true
            }
            4 -> {
                val node = target as v0.m_2
                node.K = null
                o2.k.m(node)
                o2.k.l(node)
                o2.k.k(node)
                return true
            }
            5 -> {
                val impl = (target as v7.i_2).t
                // Two guards come before the SavedStateHandle lookup, and each throws
                // IllegalStateException with its own message. Failing the first gives the
                // not-yet-on-the-back-stack error; failing the second, when the lifecycle is
                // DESTROYED, gives the after-destroyed error.
                if (impl.i) {
                    if (impl.j.d != androidx.lifecycle.c0_2.DESTROYED) {
                        val provider = oe.f_2.b(impl.a, impl.m.value as androidx.lifecycle.a2_2)
                        val modelClass = y7.b_2::class
                        val providerImpl = provider.a as gh.q_2
                        // The lookup key is the default-key prefix plus the qualified class name;
                        // for a class a.B that is
                        // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.B". Local and
                        // anonymous classes have no qualified name and are rejected.
                        val name = modelClass.qualifiedName
                        val viewModel = if (name != null) {
                            providerImpl.O("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, modelClass)
                        } else {
                            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                        }
                        return (viewModel as y7.b_2).b
                    }
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                } else {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
            }
            6 -> {
                val delegate = target as w8.h_2
                val callback = delegate.c
                val context = delegate.a
                val name = delegate.b
                val helper: SQLiteOpenHelper
                // With a non-null name and delegate.d set, the file goes under noBackupFilesDir
                // and the helper gets that absolute path. Otherwise the name is passed through
                // unchanged and may be null.
                if (name != null && delegate.d) {
                    val noBackupFilesDir = context.noBackupFilesDir
                    // requireNonNull throws a NullPointerException if noBackupFilesDir is null.
                    val absolutePath = File(Objects.requireNonNull(noBackupFilesDir), name).absolutePath
                    val refHolder = q1.o_2(18, 0.toByte())
                    helper = w8.g_2(context, absolutePath, refHolder, callback)
                } else {
                    val refHolder = q1.o_2(18, 0.toByte())
                    helper = w8.g_2(context, name, refHolder, callback)
                }
                // The write-ahead logging setting from delegate.f is applied after construction on
                // both branches.
                helper.setWriteAheadLoggingEnabled(delegate.f)
                return helper
            }
            7 -> {
                val fragment = target as SessionStatusFragment
                val arguments = fragment.arguments
                // Each read is null-safe, so all three parameters are null without an arguments
                // bundle. With a bundle present, getBoolean yields false for a missing key.
                val isFromThread = arguments?.getBoolean("is_from_thread")
                val arguments1 = fragment.arguments
                val sessionGroup = arguments1?.getParcelable<Parcelable>("_session_group_")
                val arguments2 = fragment.arguments
                // The parameter order is isFromThread, sessionGroup, then the member flag, and the
                // consumer must read them in that order.
                return org.koin.core.parameter.parametersOf(isFromThread, sessionGroup, arguments2?.getBoolean("_is_member_"))
            }
            // Kinds 8, 9, 18 and 20 each wrap one fragment's screenArgs as the single Koin
            // parameter.
            8 -> return org.koin.core.parameter.parametersOf((target as SelectJourneyDialogFragment).screenArgs)
            9 -> return org.koin.core.parameter.parametersOf((target as MyProfileFragment).screenArgs)
            10 -> {
                val arguments = (target as WebScreenFragment).arguments
                // Yields a holder with a null parameter when there are no arguments or the key is
                // missing.
                val parcelable = arguments?.getParcelable<Parcelable>("ARG_TYPEFORM_SCREEN_DISPLAY_DATA")
                return org.koin.core.parameter.parametersOf(parcelable)
            }
            11 -> return x.d_2.i((target as CoroutineScope).coroutineContext)
            12 -> {
                o2.k.k(target as x0.a_2)
                return Unit
            }
            13 -> {
                val fragment = target as NavHostFragment
                val context = fragment.context
                if (context != null) {
                    // Everything below configures this controller, and the controller is returned
                    // only when the fragment has a context.
                    val navController = v7.z_2(context)
                    val impl = navController.b
                    val lifecycleObserver = impl.q
                    val navigatorProvider = impl.r
                    // Runs only when this fragment is not already impl.m. The previous holder's
                    // lifecycle, if any, is handled first, and then the fragment takes its place.
                    if (fragment != impl.m) {
                        val owner = impl.m
                        if (owner != null) {
                            val lifecycle = owner.lifecycle
                            if (lifecycle != null) {
                                lifecycle.b(lifecycleObserver)
                            }
                        }
                        impl.m = fragment
                        fragment.lifecycle.a(lifecycleObserver)
                    }
                    val viewModelStore = fragment.viewModelStore
                    // The store may only change while impl.f is empty; otherwise the error says it
                    // must be set before setGraph.
                    if (impl.n != xt.c_2.q(viewModelStore)) {
                        if (!impl.f.isEmpty()) {
                            throw IllegalStateException("ViewModelStore should be set before setGraph call")
                        }
                        impl.n = xt.c_2.q(viewModelStore)
                    }
                    val context1 = fragment.requireContext()
                    val childFragmentManager = fragment.childFragmentManager
                    navigatorProvider.a(x7.e_2(context1, childFragmentManager))
                    val context2 = fragment.requireContext()
                    val childFragmentManager1 = fragment.childFragmentManager
                    val id = fragment.id
                    // A fragment with id 0 or -1 falls back to nav_host_fragment_container, so a
                    // fragment added without an id still gets a container.
                    val containerId = if (id == 0 || id == -1) com.bralador.bralador.R.id.nav_host_fragment_container else id
                    navigatorProvider.a(x7.g_2(context2, childFragmentManager1, containerId))
                    val bundle = fragment.savedStateRegistry
                        .a("android-support-nav:fragment:navControllerState")
                    if (bundle != null) {
                        // The class loader is set before any Parcelable in the bundle is read.
                        bundle.classLoader = context.classLoader
                        val backStackStates = impl.l
                        val navigatorState: Bundle?
                        if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                            navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState")
                            // A key that is present but holds null is treated as an error rather
                            // than as absent.
                            if (navigatorState == null) {
                                com.bumptech.glide.c_2.w("android-support-nav:controller:navigatorState")
                                throw NullPointerException()
                            }
                        } else {
                            navigatorState = null
                        }
                        impl.d = navigatorState
                        impl.e = if (bundle.containsKey("android-support-nav:controller:backStack"))
                            (cc.x_2.r(bundle, "android-support-nav:controller:backStack") as List<Bundle>)
                                .toTypedArray() else null
                        // Cleared before refilling, so restored states replace any earlier ones
                        // instead of merging with them.
                        backStackStates.clear()
                        if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                            && bundle.containsKey("android-support-nav:controller:backStackIds")
                        ) {
                            val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                            if (destIds == null) {
                                com.bumptech.glide.c_2.w("android-support-nav:controller:backStackDestIds")
                                throw NullPointerException()
                            }
                            val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                            if (backStackIds == null) {
                                com.bumptech.glide.c_2.w("android-support-nav:controller:backStackIds")
                                throw NullPointerException()
                            }
                            // destIds and backStackIds are parallel, and an empty string is stored
                            // as null. For example, [5, 9] with ["a", ""] gives 5→"a" and 9→null.
                            var index = 0
                            for (destId in destIds) {
                                val next = index + 1
                                impl.k.put(
                                    destId,
                                    if (backStackIds[index] != "") backStackIds[index] as String else null
                                )
                                index = next
                            }
                        }
                        if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                            val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                            if (stateIds == null) {
                                com.bumptech.glide.c_2.w("android-support-nav:controller:backStackStates")
                                throw NullPointerException()
                            }
                            val size = stateIds.size
                            var i = 0
                            while (i < size) {
                                val stateId = stateIds[i]
                                i++
                                if (bundle.containsKey("android-support-nav:controller:backStackStates:" + stateId)) {
                                    val list = cc.x_2.r(
                                        bundle,
                                        "android-support-nav:controller:backStackStates:" + stateId
                                    )
                                    // Entries are rebuilt with addLast, so the deque keeps the
                                    // saved order.
                                    val entryStates = ArrayDeque<v7.j_2>(list.size)
                                    val listSize = list.size
                                    var j = 0
                                    while (j < listSize) {
                                        val entryBundle = list[j] as Bundle
                                        j++
                                        entryStates.addLast(v7.j_2(entryBundle))
                                    }
                                    backStackStates.put(stateId, entryStates)
                                }
                            }
                        }
                        val deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                        // The flag is read with defaults false and then true to tell absent from
                        // false. A stored true gives true; a stored false reads false both times
                        // and gives false; a missing key reads false then true and gives null,
                        // which becomes false below.
                        val handled: Boolean? =
                            if (!deepLinkHandled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                                null
                            } else {
                                deepLinkHandled
                            }
                        navController.e = handled ?: false
                    }
                    fragment.savedStateRegistry
                        .c("android-support-nav:fragment:navControllerState", d.f_2(navController, 3))
                    val graphState = fragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
                    if (graphState != null) {
                        // A graph id found in saved state overwrites fragment.c before the graph
                        // choice below.
                        fragment.c = graphState.getInt("android-support-nav:fragment:graphId")
                    }
                    fragment.savedStateRegistry
                        .c("android-support-nav:fragment:graphId", d.f_2(fragment, 4))
                    val graphId = fragment.c
                    val navInflater = navController.h
                    // A saved or preset graph id wins. Otherwise the id comes from arguments, and
                    // when neither is set (0) no graph is set. Start-destination args are passed
                    // only on the arguments path.
                    if (graphId != 0) {
                        impl.q((navInflater.value as v7.a0_2).b(graphId), null)
                    } else {
                        val arguments = fragment.arguments
                        val argumentsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                        val startDestinationArgs =
                            arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                        if (argumentsGraphId != 0) {
                            impl.q((navInflater.value as v7.a0_2).b(argumentsGraphId), startDestinationArgs)
                        }
                    }
                    return navController
                }
                // Reached when the fragment has no context yet.
                throw IllegalStateException("NavController cannot be created before the fragment is attached")
            }
            14 -> {
                val arguments = (target as LocationEditConfirmationDialogFragment).arguments
                return org.koin.core.parameter.parametersOf(arguments?.getParcelable<Parcelable>("loc_info_key"))
            }
            15 -> {
                (target as y0.b1_2).d.invoke()
                return Unit
            }
            16 -> return (target as y0.j3_2).b
            17 -> {
                val route = target as String
                // The route string is the first argument, and the other two are null.
                return v7.t_2(route, null, null)
            }
            18 -> return org.koin.core.parameter.parametersOf((target as OtherProfileFragment).screenArgs)
            19 -> {
                val node = target as z.x1_2
                // L gets the looked-up config and M gets an instance built from its four fields,
                // so M is null exactly when L is.
                val config = o2.k.h(node, z.m1_2.a) as z.k?
                node.L = config
                var instance: z.j_2? = null
                if (config != null) {
                    instance = z.j_2(config.a, config.b, config.c, config.d)
                }
                node.M = instance
                return Unit
            }
            20 -> return org.koin.core.parameter.parametersOf((target as SelectCountryFragment).screenArgs)
            else -> {
                // Every kind above 20 and every negative kind treat the target as an
                // AppQuestionnaireDialogFragment.
                val arguments = (target as AppQuestionnaireDialogFragment).arguments
                return org.koin.core.parameter.parametersOf(arguments?.getParcelable<Parcelable>("APP_QUESTIONNAIRE"))
            }
        }
    }
}
