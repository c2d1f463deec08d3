/*
 * Packs many small zero-argument actions into one Function0: kind picks the branch in invoke, and
 * target is cast to the type that branch needs. Branches range from paging invalidation and event
 * queries, through reading fragment or activity arguments into ParameterHolders, to tearing down a
 * dependency scope. A target of the wrong type for its kind throws ClassCastException at the cast.
 */
package app.coroutines

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.BaseBundle
import android.os.Bundle
import android.os.Parcelable
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import bundles.ParcelableBundles
import org.koin.core.scope.ScopeCallback
import channels.ReceiveResults
import channels.ReceiveSource
import com.bralador.bralador.fragments.chat.conversations.ConversationsFragment
import com.bralador.bralador.ui.aggregated_architecture.announcement.AnnouncementHomeFragment
import com.bralador.bralador.ui.aggregated_architecture.announcement.dialog.AnnouncementDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.community.info.CommunityInfoActivity
import com.bralador.bralador.ui.aggregated_architecture.community_events_calendar.BridaLixCalendarFragment
import com.bralador.bralador.ui.aggregated_architecture.loyalty.certified_helper.MideZoProgressActivity
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationsBarFragment
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.selection.state.RegistrationStatesFragment
import com.bralador.bralador.ui.communities.select.SelectCommunityDialogFragment
import com.bralador.bralador.ui.welcomeflow.WelcomeScreenActivity
import communityinfo.CommunityInfoData
import divider.DividerOwner
import editor.EditorState
import events.EventSource
import factories.ItemFactory
import feed.FeedViewModel
import global.ContainerHolder
import levels.LogLevel
import links.LinkOpener
import listing.ListState
import node.NodeHandle
import node.NodeHandleImpl
import params.ParameterHolders
import requests.RequestQueue
import resources.DrawableResolver
import scopes.DependencyScope
import state.ValueBox
import java.util.concurrent.Callable

class SwitchFunction0(val target: Any?, val kind: Int) : Function0<Any?> {

    /**
     * Binds context to kind 20, the divider-drawable branch; owner is not stored.
     */
    constructor(context: Context, owner: DividerOwner) : this(context, 20)

    /**
     * Binds handle to kind 27, which casts it to NodeHandleImpl and reads value; the Long argument
     * is not stored.
     */
    constructor(handle: NodeHandle, value: Long) : this(handle, 27)

    /**
     * DEPRECATION is suppressed for the untyped Bundle.getParcelable calls in kinds 23 and 28.
     */
    @Suppress("DEPRECATION")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as PagedSource).isInvalid()
            1 -> {
                val result = target as PagingResult<*>
                val source = result.source
                // Equality goes through result::invalidate, so this fresh adapter matches one
                // built earlier for the same result when passed to unregister.
                val adapter = InvalidateFunctionAdapter(result, 1)
                source.callbackTracker.unregister(adapter)
                source.callbackTracker.invalidate()
                Unit
            }
            2 -> {
                (target as PagingController).markClosed(true)
                Unit
            }
            // first event of the log, only when it is a refresh load
            3 -> {
                // The tracker's state holder must be a ValueBox whose value is an EventLog; either
                // cast throws otherwise.
                val log = ((target as PageEventTracker).state.holder as ValueBox).value as EventLog
                val first = log.events().firstOrNull()
                // An empty log also gives null, since firstOrNull returns null there.
                if (first is LoadEvent && first.loadType == LoadType.REFRESH) first else null
            }
            4 -> {
                val signal = (target as EventSource).refreshSignal
                signal.post(Unit)
                Unit
            }
            5 -> {
                val activity: Activity = target as CommunityInfoActivity
                val intent: Intent? = activity.intent
                // data stays null when the intent or its extras are missing, and
                // ParameterHolders.of still receives that null.
                var data: CommunityInfoData? = null
                if (intent != null) {
                    val extras: Bundle? = intent.extras
                    if (extras != null) {
                        data = ParcelableBundles.getParcelable(extras, "community_info_data", CommunityInfoData::class.java)
                    }
                }
                ParameterHolders.of(data)
            }
            6 -> {
                val model = target as FeedViewModel
                // The id, query, sort order and repository are read from the view model at invoke
                // time, not when this function was built.
                ItemFactory(model.args.id, model.query, model.sortOrder, model.repository)
            }
            7 -> {
                (target as androidx.lifecycle.i_2).m = null
                Unit
            }
            8 -> androidx.lifecycle.p1_2.j(target as androidx.lifecycle.e2_2)
            9 -> {
                val database = (target as androidx.room.m_2).a
                // Yields false only when the database is in compatibility mode and not open; every
                // other combination gives true.
                if (database.inCompatibilityMode() && !database.`isOpenInternal$room_runtime`()) false else true
            }
            10 -> {
                (target as Runnable).run()
                Unit
            }
            // Returns whatever call produces; an exception from call propagates unchanged.
            11 -> (target as Callable<*>).call()
            12 -> (target as androidx.room.e1_2).a()
            13 -> {
                val fragment = target as RecommendationsBarFragment
                // Reading value on the Lazy forces the view model to be created if it has not been
                // yet.
                ParameterHolders.of(
                    (fragment.viewModelLazy as Lazy<*>).value,
                    androidx.lifecycle.p1_2.i(fragment.lifecycle)
                )
            }
            // tryReceive polls the channel without suspending.
            14 -> ReceiveResults.valueOrNull((target as ReceiveSource).tryReceive())
            15 -> {
                val fragment = target as ConversationsFragment
                // The conversations state, the current user and the child fragment manager are
                // packed in that order.
                ParameterHolders.of(
                    fragment.viewModel.conversationsState,
                    fragment.viewModel.session.currentUser(),
                    fragment.childFragmentManager
                )
            }
            16 -> {
                val activity: Activity = target as MideZoProgressActivity
                activity.finish()
                Unit
            }
            // True when the list has at least one element.
            17 -> !(target as List<*>).isEmpty()
            18 -> ParameterHolders.of((target as SelectCommunityDialogFragment).selection)
            19 -> {
                val window = target as PopupWindow
                window.dismiss()
                Unit
            }
            20 -> {
                val drawable: Drawable? = DrawableResolver.getDrawable(
                    target as Context,
                    com.bralador.bralador.R.drawable.background_vertical_divider
                )
                // If no drawable is found, an empty ColorDrawable is returned, so this branch
                // never yields null.
                drawable ?: ColorDrawable()
            }
            // closes the scope: logs it, drops its callbacks and parameters, then unregisters it
            21 -> {
                val scope = target as DependencyScope
                val container = scope.container
                container.logger.log(LogLevel.DEBUG, "|- (-) Scope - id:'" + scope.id + "'")
                val callbacks = scope.callbacks
                val iterator = callbacks.iterator()
                // Each element is cast and told the scope is closing; an entry that is not a
                // ScopeCallback throws here, before the callbacks are cleared or the scope is marked closed.
                while (iterator.hasNext()) {
                    (iterator.next() as ScopeCallback).onScopeClose(scope)
                }
                callbacks.clear()
                // closed is set only after every callback has run, so callbacks execute while
                // closed still holds its earlier value.
                scope.closed = true
                scope.sourceValue = null
                val parameterStack = scope.parameterStack
                // Whatever get() returns is cleared before the reference is dropped; a null stack
                // or a null from get() skips the clear.
                if (parameterStack != null) {
                    parameterStack.get()?.clear()
                }
                scope.parameterStack = null
                container.registry.remove(scope)
                Unit
            }
            22 -> (target as ListState).snapshot().itemCount
            23 -> {
                val arguments = (target as AnnouncementHomeFragment).arguments
                // Missing arguments pass null to ParameterHolders.of; otherwise the parcelable
                // under ANNOUNCEMENT_DATA is read, which may itself be null.
                ParameterHolders.of(if (arguments != null) arguments.getParcelable<Parcelable>("ANNOUNCEMENT_DATA") else null)
            }
            24 -> {
                val fragment: Fragment = target as BridaLixCalendarFragment
                val arguments: BaseBundle? = fragment.arguments
                if (arguments != null) {
                    // Nothing opens unless the arguments exist and hold a non-null string under
                    // arg_community_events_url.
                    val url = arguments.getString("arg_community_events_url")
                    if (url != null) {
                        // requireContext throws IllegalStateException if the fragment is not
                        // attached to a context when this runs.
                        LinkOpener.open(fragment.requireContext(), url)
                    }
                }
                Unit
            }
            25 -> ParameterHolders.of((target as RegistrationStatesFragment).navArgs.value)
            26 -> {
                val request = (target as EditorState).pendingRequest
                // With no pending request nothing is submitted; Unit is returned either way.
                if (request != null) {
                    RequestQueue.submit(request)
                }
                Unit
            }
            27 -> (target as NodeHandleImpl).value
            28 -> {
                val arguments = (target as AnnouncementDialogFragment).arguments
                // Same as kind 23, but the parcelable is read under UI_DATA from the dialog's
                // arguments.
                ParameterHolders.of(if (arguments != null) arguments.getParcelable<Parcelable>("UI_DATA") else null)
            }
            else -> {
                // Any other kind lands here, including negative values and values above 28: target
                // must be a Class, and it is converted to a KClass for the lookup.
                val kClass = (target as Class<*>).kotlin
                // error throws IllegalStateException when no container is current.
                val container = ContainerHolder.current ?: error("KoinApplication has not been started")
                container.registry.rootScope.resolve(null, null, kClass)
            }
        }
    }
}
