/*
 * Declares a Koin module of factory definitions, one per adapter type, so each injection request
 * builds a new adapter instance. Screen-specific pieces such as callbacks, interaction interfaces,
 * coroutine scopes and data lists arrive as Koin parameters, destructured in each lambda in the
 * order they were passed. Shared managers such as ImageManager, DateManager and TextFormatManager
 * are resolved from the container with get(). The module must be loaded together with modules that
 * define those managers, or resolution fails when an adapter is created.
 */
package com.bralador.bralador.di.koin.modules

import android.view.View
import androidx.fragment.app.FragmentManager
import com.bralador.bralador.events.SpanTextClickListener
import com.bralador.bralador.fragments.chat.chatroom.personal.PersonalChatMessageAdapter
import com.bralador.bralador.fragments.chat.conversations.ConversationsAdapter
import com.bralador.bralador.managers.TextFormatManager
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator
import com.bralador.bralador.ui.adapters.FeedbacksAdapter
import com.bralador.bralador.ui.adapters.HelpersAdapter
import com.bralador.bralador.ui.adapters.LoyaltyMilestonesAdapter
import com.bralador.bralador.ui.adapters.MyProfileCommunityAdapter
import com.bralador.bralador.ui.adapters.ProfileCommunityAdapter
import com.bralador.bralador.ui.aggregated_architecture.content.home.ContentPostsAdapter
import com.bralador.bralador.ui.aggregated_architecture.goals.add.AddGoalByCommunityAdapter
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsAdapterImpl
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsAdapter
import com.bralador.bralador.ui.aggregated_architecture.helpers.HelpersFeedAdapterImpl
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.select.SelectJourneyAdapter
import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.CountriesAdapter
import com.bralador.bralador.ui.aggregated_architecture.location.selection.state.StatesAdapter
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.MentoredSessionCommonAdapter
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.steps.SelectStepsAdapter
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.livesession.LiveSessionsAdapter
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationActionsInterface
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationBarAdapter
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SuggestedConnectionsFullScreenAdapter
import com.bralador.bralador.ui.aggregated_architecture.social.horizontal.SuggestedConnectionsHorizontalAdapter
import com.bralador.bralador.ui.aggregated_architecture.social.readcontent.ContentFeedAdapter
import com.bralador.bralador.ui.communities.select.SelectCommunityAdapter
import com.bralador.bralador.billing.model.AugmentedProduct
import com.bralador.bralador.ui.adapters.SubscriptionsAdapter
import com.bralador.bralador.ui.adapters.SubscriptionsBulletsAdapter
import kotlinx.coroutines.CoroutineScope
import app.comments.CommentActionListener
import app.comments.CommentsAdapter
import evtanor.CollegeAdapter
import org.koin.dsl.module

/**
 * Each lambda's destructured parameters must be supplied by the caller through parametersOf in the
 * same order and with matching types. For example, the horizontal suggestions adapter needs
 * parametersOf(interactionInterface, scope), with the interface first and the scope second.
 */
val adapterModule = module {
    // The three social adapters share this shape. The managers come from the container, and the
    // interaction interface and coroutine scope come from the caller.
    factory { (ii: SuggestedConnectionsHorizontalAdapter.InteractionInterface, coroutineScope: CoroutineScope) ->
        SuggestedConnectionsHorizontalAdapter(
            get<ImageManager>(),
            get<TextFormatManager>(),
            ii,
            coroutineScope,
        )
    }
    factory { (ii: SuggestedConnectionsFullScreenAdapter.InteractionInterface, coroutineScope: CoroutineScope) ->
        SuggestedConnectionsFullScreenAdapter(
            get<ImageManager>(),
            get<TextFormatManager>(),
            ii,
            coroutineScope,
        )
    }
    factory { (ii: ContentFeedAdapter.InteractionInterface, coroutineScope: CoroutineScope) ->
        ContentFeedAdapter(
            get<ImageManager>(),
            get<TextFormatManager>(),
            ii,
            coroutineScope,
        )
    }
    // Only the click callback is needed, so no container lookups happen here.
    factory { (onLocationClick: (Any) -> Unit) ->
        CountriesAdapter(
            onLocationClick,
        )
    }
    // StatesAdapter gets its interaction interface from the caller and nothing from the container.
    factory { (ii: StatesAdapter.InteractionInterface) ->
        StatesAdapter(
            ii,
        )
    }

    // Callers pass (interface, logged-in user, fragment manager), but the constructor takes the
    // managers first, then the fragment manager, interface and user. The lambda maps one order to
    // the other, so swapping arguments here would pass values into the wrong slots.
    factory { (ii: ConversationsAdapter.InteractionInterface, loggedInUser: PerCollaborator, supportFragmentManager: FragmentManager) ->
        ConversationsAdapter(
            get<ImageManager>(),
            get<DateManager>(),
            supportFragmentManager,
            ii,
            loggedInUser,
        )
    }
    // Both managers are resolved into locals first. They are then passed with ImageManager ahead
    // of DateManager, the reverse of the lookup order.
    factory { (onSessionSelectedCallback: (String, String, View) -> Unit, callClick: () -> Unit) ->
        val dateManager = get<DateManager>()
        val imageManager = get<ImageManager>()
        MentoredSessionCommonAdapter(imageManager, dateManager, onSessionSelectedCallback, callClick)
    }
    // Each untyped get() is resolved by the type of the constructor parameter it fills, so all six
    // of those types need definitions in loaded modules. The span listener goes first and the
    // interaction interface last.
    factory { (spanTextClickListener: SpanTextClickListener, interactionInterface: PersonalChatMessageAdapter.InteractionInterface) ->
        PersonalChatMessageAdapter(
            spanTextClickListener,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            interactionInterface,
        )
    }
    // This adapter and MyProfileCommunityAdapter take the same callback shape, but each is looked
    // up by its own type, so they don't conflict.
    factory { (onSessionSelectedCallback: (String, View) -> Unit) ->
        ProfileCommunityAdapter(
            get<ImageManager>(),
            onSessionSelectedCallback,
        )
    }

    // Only the image manager and the caller's callback are passed.
    factory { (onSessionSelectedCallback: (String, View) -> Unit) ->
        MyProfileCommunityAdapter(
            get<ImageManager>(),
            onSessionSelectedCallback,
        )
    }

    // The caller's callback sits between the two managers in this constructor's argument order.
    factory { (onFeedbackClick: (Any) -> Unit) ->
        FeedbacksAdapter(
            get<ImageManager>(),
            onFeedbackClick,
            get<DateManager>(),
        )
    }

    // This constructor takes DateManager before ImageManager. The callback receives a
    // LiveSessionUiItem together with the View.
    factory { (onSessionSelectedCallback: (LiveSessionsAdapter.LiveSessionUiItem, View) -> Unit) ->
        LiveSessionsAdapter(
            get<DateManager>(),
            get<ImageManager>(),
            onSessionSelectedCallback,
        )
    }

    // No container dependencies are used; the three callbacks are passed straight through in the
    // order given.
    factory {
        (onDismiss: (Any) -> Unit, onPlusClick: () -> Unit, unselectAll: () -> Unit) ->
        UserGoalsAdapterImpl(
            onDismiss,
            onPlusClick,
            unselectAll,
        )
    }

    // The explicit type argument registers the definition under LoyaltyMilestonesAdapter. The
    // two-String callback is the only input.
    factory<LoyaltyMilestonesAdapter>() {
        (onClickListener: (String, String) -> Unit) ->
        LoyaltyMilestonesAdapter(onClickListener)
    }

    // This factory destructures no parameters, so it can be injected without parametersOf.
    factory<HelpersAdapter>() {
        HelpersAdapter(
            get<ImageManager>(),
        )
    }

    // The callback comes before ImageManager in this constructor.
    factory<AddGoalByCommunityAdapter> { (handleChecked: (Any) -> Unit) ->
        AddGoalByCommunityAdapter(
            handleChecked,
            get<ImageManager>(),
        )
    }

    // Same shape as the goal-by-community adapter: the caller's callback first, then ImageManager.
    factory<SelectJourneyAdapter> { (handleChecked: (Any) -> Unit) ->
        SelectJourneyAdapter(
            handleChecked,
            get<ImageManager>(),

        )
    }

    // The callback's declared return type is Any rather than Unit, so the supplied function must
    // match that signature.
    factory<ProfileGoalsAdapter> { (onSessionSelectedCallback: (ProfileGoalsAdapter.ProfileGoalsUiData) -> Any) ->
        ProfileGoalsAdapter(
            onSessionSelectedCallback,

            )
    }

    // The managers come first, then the caller's listener and coroutine scope.
    factory { (listener: HelpersFeedAdapterImpl.HelpersFeedListener, scope: CoroutineScope) ->
        HelpersFeedAdapterImpl(
            get<ImageManager>(),
            get<DateManager>(),
            listener,
            scope

        )
    }

    // ImageManager precedes the caller's interaction interface.
    factory { (interactionInterface: SelectStepsAdapter.InteractionInterface) ->
        SelectStepsAdapter(get<ImageManager>(), interactionInterface)
    }

    // This is the same callback-then-ImageManager pattern as the other selection adapters.
    factory<SelectCommunityAdapter>() { (handleChecked: (Any) -> Unit) ->
        SelectCommunityAdapter(
            handleChecked,
            get<ImageManager>(),
        )
    }

    // The untyped get() is resolved by the type of the second constructor parameter.
    factory<ContentPostsAdapter>() { (seeMoreCallback: (Any) -> Unit) ->
        ContentPostsAdapter(seeMoreCallback, get())
    }

    // The first constructor argument is resolved from the container by its parameter type. The
    // actions interface and scope come from the caller.
    factory<RecommendationBarAdapter>() { (rai: RecommendationActionsInterface, coroutineScope: CoroutineScope) ->
        RecommendationBarAdapter(get(), rai ,coroutineScope)
    }
    // All three inputs come from the caller and nothing is resolved from the container.
    // preSelectedId is declared nullable.
    factory { (products: List<AugmentedProduct>, selectedListener: (AugmentedProduct) -> Unit, preSelectedId: String?) ->
        SubscriptionsAdapter(products, selectedListener, preSelectedId)
    }
    // The bullet strings are the only input.
    factory { (bullets: List<String>) -> SubscriptionsBulletsAdapter(bullets) }

    // The college selection screen takes this adapter under the name CollegeAdapter.
    factory { (onCollegeSelectionClick: (Any) -> Unit) ->
        CollegeAdapter(
            onCollegeSelectionClick,
        )
    }

    // The two get() calls fill the second and third constructor parameters by their declared
    // types.
    // The comments screen takes this adapter under the name CommentsAdapter, passing itself.
    factory<CommentsAdapter>() { (pcii: CommentActionListener) ->
        CommentsAdapter(pcii, get(),get())
    }
}
