/*
 * Handles clicks on one suggestion card. The adapter creates five of these per view holder, with
 * kind 0 to 4, and the kind picks the behaviour. Kind 0 opens a user profile and logs analytics.
 * Kind 1 launches a coroutine for the card's action. Kinds 2, 3 and 4 send a heart, light-bulb or
 * been-there reaction through the view model. Each branch reads the holder's current data and
 * adapter position at click time, so a recycled holder always acts on the item it shows now.
 */
package app.social;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsManager;
import analytics.EventSink;

import app.analytics3.AttrTapSocialHomeEvent;
import app.analytics.events.TappedSocialCardFromHomeEvent;
import coroutines.CoroutineLauncher;

import com.bralador.bralador.managers.server.chat.models.ReactionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 3 have their own cases, and any other value falls
     * to the been-there reaction.
     */
    public final int kind;
    public final SuggestedConnectionsAdapter adapter;
    public final SuggestionViewHolder holder;

    public ActionClickListener(SuggestedConnectionsAdapter adapter, SuggestionViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object viewObj) {
        // Every branch repeats the same lookups. Calling getClass on the view throws a
        // NullPointerException if the view is null.
        int kind = this.kind;
        View view = (View) viewObj;
        switch (kind) {
            case 0: {
                view.getClass();
                UserProfile userProfile = adapter.viewModel;
                SuggestionViewHolder suggestionHolder = holder;
                // The data comes from the holder and not from a stored position. onBindViewHolder
                // sets it on each bind.
                SuggestionUI suggestionUi = suggestionHolder.getData();
                // The position is taken at click time and passed to analytics or the coroutine. It
                // can be RecyclerView.NO_POSITION if the holder is no longer bound.
                int position = suggestionHolder.getAdapterPosition();
                // The cast assumes the adapter was built with a SuggestedConnectionsViewModel. Any
                // other UserProfile here throws a ClassCastException.
                SuggestedConnectionsViewModel viewModel = (SuggestedConnectionsViewModel) userProfile;
                viewModel.getClass();
                // Builds a UserProfileAction from the suggestion's userId and passes it to the
                // view model's actions event.
                viewModel.actions.k(new UserProfileAction(suggestionUi.suggestion.userId));
                EventSink eventSink = viewModel.analytics;
                AttrTapSocialHomeEvent event = AttrTapSocialHomeEvent.EVENT;
                AnalyticsManager analytics = (AnalyticsManager) eventSink;
                // Logs an attribution event and also a regular event that carries the tapped
                // card's position.
                analytics.logAttribution(event);
                analytics.logEvent(new TappedSocialCardFromHomeEvent(position));
                return Unit.a;
            }
            case 1: {
                view.getClass();
                UserProfile userProfile = adapter.viewModel;
                SuggestionViewHolder suggestionHolder = holder;
                SuggestionUI suggestionUi = suggestionHolder.getData();
                int position = suggestionHolder.getAdapterPosition();
                SuggestedConnectionsViewModel viewModel = (SuggestedConnectionsViewModel) userProfile;
                viewModel.getClass();
                // Runs in the view model's scope, so the work is cancelled when the view model is
                // cleared. Handler kind 0 logs "Failed to make action" and forwards the exception
                // to errors.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new ViewModelErrorHandler(viewModel, 0), null, new ReportSuggestionCoroutine(viewModel, suggestionUi, position, null), 2);
                return Unit.a;
            }
            case 2: {
                view.getClass();
                UserProfile userProfile = adapter.viewModel;
                SuggestionViewHolder suggestionHolder = holder;
                SuggestionUI suggestionUi = suggestionHolder.getData();
                int position = suggestionHolder.getAdapterPosition();
                ReactionType reactionType = ReactionType.HEART;
                SuggestedConnectionsViewModel viewModel = (SuggestedConnectionsViewModel) userProfile;
                viewModel.react(suggestionUi, position, reactionType);
                return Unit.a;
            }
            case 3: {
                view.getClass();
                UserProfile userProfile = adapter.viewModel;
                SuggestionViewHolder suggestionHolder = holder;
                SuggestionUI suggestionUi = suggestionHolder.getData();
                int position = suggestionHolder.getAdapterPosition();
                ReactionType reactionType = ReactionType.LIGHT_BULB;
                SuggestedConnectionsViewModel viewModel = (SuggestedConnectionsViewModel) userProfile;
                viewModel.react(suggestionUi, position, reactionType);
                return Unit.a;
            }
            // Kind 4 lands here, and so would any unexpected kind. Both send a BEEN_THERE
            // reaction.
            default: {
                view.getClass();
                UserProfile userProfile = adapter.viewModel;
                SuggestionViewHolder suggestionHolder = holder;
                SuggestionUI suggestionUi = suggestionHolder.getData();
                int position = suggestionHolder.getAdapterPosition();
                ReactionType reactionType = ReactionType.BEEN_THERE;
                SuggestedConnectionsViewModel viewModel = (SuggestedConnectionsViewModel) userProfile;
                viewModel.react(suggestionUi, position, reactionType);
                return Unit.a;
            }
        }
    }
}
