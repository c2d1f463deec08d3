/*
 * Builds argument lists from a SuggestedConnectionsFullScreenFragment, choosing by the variant
 * fixed at construction. Variant 0 turns the fragment's arguments bundle into a suggestion type,
 * life challenge id and goal id; any other variant pairs the fragment's view model with its
 * lifecycle coroutine scope.
 */
package app.suggestions;

import android.os.BaseBundle;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import app.lazy.LazyHolder;

import com.bralador.bralador.managers.server.feed.SuggestionsServerModel;
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SuggestedConnectionsFullScreenFragment;

import kotlin.jvm.functions.Function0;

public final class SuggestedConnectionsArgsProvider implements Function0 {
    public final int variant;
    public final SuggestedConnectionsFullScreenFragment fragment;

    public SuggestedConnectionsArgsProvider(SuggestedConnectionsFullScreenFragment suggestedConnectionsFullScreenFragment, int i) {
        this.variant = i;
        this.fragment = suggestedConnectionsFullScreenFragment;
    }

    @Override
    public final Object invoke() {
        SuggestedConnectionsFullScreenFragment suggestedConnectionsFullScreenFragment = this.fragment;
        switch (this.variant) {
            case 0:
                // Null only when the fragment has no arguments bundle.
                SuggestionsServerModel.Type type = null;
                BaseBundle arguments = suggestedConnectionsFullScreenFragment.getArguments();
                if (arguments != null) {
                    type = SuggestionsServerModel.Type.POST_SUBSCRIPTION;
                    // A missing "type" key reads as 0, which selects the first constant; only a
                    // negative value keeps POST_SUBSCRIPTION.
                    int i = arguments.getInt("type");
                    if (i >= 0) {
                        // Ordinal lookup: 1 picks values()[1]; an index past the last constant
                        // throws ArrayIndexOutOfBoundsException.
                        type = SuggestionsServerModel.Type.values()[i];
                    }
                }
                BaseBundle arguments2 = suggestedConnectionsFullScreenFragment.getArguments();
                String string = "";
                String string2;
                // Empty string, never null, when the bundle or key is missing; goal_id follows the
                // same rule.
                if (arguments2 == null || (string2 = arguments2.getString("life_challenge_id")) == null) {
                    string2 = "";
                }
                BaseBundle arguments3 = suggestedConnectionsFullScreenFragment.getArguments();
                if (arguments3 != null) {
                    String string3 = arguments3.getString("goal_id");
                    if (string3 != null) {
                        string = string3;
                    }
                }
                return kotlin.collections.CollectionsKt.arrayListOf(type, string2, string);
            default:
                // Resolving the lazy holder creates the view model on first use.
                return kotlin.collections.CollectionsKt.arrayListOf((ChatThreadInfo) ((LazyHolder) suggestedConnectionsFullScreenFragment.viewModel).getValue(), androidx.lifecycle.LifecycleKt.getCoroutineScope(suggestedConnectionsFullScreenFragment.getLifecycle()));
        }
    }
}
