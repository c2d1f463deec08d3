/*
 * Click handler for one suggestion row, bound to a single adapter and view holder; the variant
 * picks the action. Variant 0 (action button) launches ReactionSendCoroutine with the row's
 * suggestion and adapter position, variant 1 (data layout) builds a ShowInfo event, and variants
 * 2, 3 and the default send HEART, LIGHT_BULB and BEEN_THERE reactions through reactTo. Every
 * branch reads the suggestion at click time, so it reflects the holder's latest bind, and casts
 * the adapter's view model to SuggestedConnectionsViewModel.
 */
package app.suggestions;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;
import app.state.Suggestion;
import com.bralador.bralador.managers.server.chat.models.ReactionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SuggestionClickListener implements Function1 {
    public final int variant;
    public final SuggestionsAdapter viewModelHolder;
    public final SuggestionViewHolder itemHolder;

    public SuggestionClickListener(SuggestionsAdapter suggestionsAdapter, SuggestionViewHolder suggestionViewHolder, int i) {
        this.variant = i;
        this.viewModelHolder = suggestionsAdapter;
        this.itemHolder = suggestionViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                View view = (View) obj;
                // The clicked view is only null-checked; the work uses the holder, not the view.
                view.getClass();
                ChatThreadInfo chatThreadInfo = this.viewModelHolder.viewModel;
                SuggestionViewHolder suggestionViewHolder = this.itemHolder;
                Suggestion data = suggestionViewHolder.getData();
                // If the holder has been detached from the adapter, this is
                // RecyclerView.NO_POSITION (-1), and it is passed on unchanged.
                int adapterPosition = suggestionViewHolder.getAdapterPosition();
                // The cast throws ClassCastException if the adapter was given any other
                // ChatThreadInfo.
                SuggestedConnectionsViewModel suggestedConnectionsViewModel = (SuggestedConnectionsViewModel) chatThreadInfo;
                suggestedConnectionsViewModel.getClass();
                // Handler variant 0 logs "Failed to make action" and forwards the throwable to
                // errorEvents.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(suggestedConnectionsViewModel), new SuggestionErrorHandler(suggestedConnectionsViewModel, 0), null, new ReactionSendCoroutine(suggestedConnectionsViewModel, data, adapterPosition, null), 2);
                return Unit.INSTANCE;
            case 1:
                View view2 = (View) obj;
                view2.getClass();
                ChatThreadInfo chatThreadInfo2 = this.viewModelHolder.viewModel;
                SuggestionViewHolder suggestionViewHolder2 = this.itemHolder;
                Suggestion data2 = suggestionViewHolder2.getData();
                suggestionViewHolder2.getAdapterPosition();
                SuggestedConnectionsViewModel suggestedConnectionsViewModel2 = (SuggestedConnectionsViewModel) chatThreadInfo2;
                suggestedConnectionsViewModel2.getClass();
                // Fall back to the full name when the nickname is missing or blank
                String str = data2.nickName;
                if (str == null || StringsKt.B(str)) {
                    str = data2.fullName;
                }
                // SocialUserInfo receives the description title, the chosen name, the description
                // body and the image, in that order; for example, a blank nickname with full name
                // "A B" puts "A B" in the second slot.
                suggestedConnectionsViewModel2.uiEvents.k(new ShowInfo(new SocialUserInfo(data2.descriptionTitle, str, data2.descriptionBody, data2.image)));
                return Unit.INSTANCE;
            case 2:
                View view3 = (View) obj;
                view3.getClass();
                ChatThreadInfo chatThreadInfo3 = this.viewModelHolder.viewModel;
                SuggestionViewHolder suggestionViewHolder3 = this.itemHolder;
                Suggestion data3 = suggestionViewHolder3.getData();
                suggestionViewHolder3.getAdapterPosition();
                ((SuggestedConnectionsViewModel) chatThreadInfo3).reactTo(data3, ReactionType.HEART);
                return Unit.INSTANCE;
            case 3:
                View view4 = (View) obj;
                view4.getClass();
                ChatThreadInfo chatThreadInfo4 = this.viewModelHolder.viewModel;
                SuggestionViewHolder suggestionViewHolder4 = this.itemHolder;
                Suggestion data4 = suggestionViewHolder4.getData();
                suggestionViewHolder4.getAdapterPosition();
                ((SuggestedConnectionsViewModel) chatThreadInfo4).reactTo(data4, ReactionType.LIGHT_BULB);
                return Unit.INSTANCE;
            // Variant 4 and any unlisted variant land here and send BEEN_THERE.
            default:
                View view5 = (View) obj;
                view5.getClass();
                ChatThreadInfo chatThreadInfo5 = this.viewModelHolder.viewModel;
                SuggestionViewHolder suggestionViewHolder5 = this.itemHolder;
                Suggestion data5 = suggestionViewHolder5.getData();
                suggestionViewHolder5.getAdapterPosition();
                ((SuggestedConnectionsViewModel) chatThreadInfo5).reactTo(data5, ReactionType.BEEN_THERE);
                return Unit.INSTANCE;
        }
    }
}
