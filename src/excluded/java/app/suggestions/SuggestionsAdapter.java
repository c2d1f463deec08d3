/*
 * RecyclerView adapter for the suggestions list, holding rows in an AsyncListDiffer compared with
 * ItemDiffCallback(14). View type 0 is a Title header row and 1 is a SuggestionItem row; creation
 * and binding both switch on the value from getItemViewType. Each suggestion holder gets five
 * SuggestionClickListener instances that forward clicks to the view model, and binding turns the
 * suggestion's interaction state into visibility, icon and fade changes. The constructor launches
 * a coroutine in the caller's scope, and the layoutManager field is only set once
 * onAttachedToRecyclerView has run.
 */
package app.suggestions;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.chat2.ColorSpanFactory;
import app.common.ImageManager;
import app.compat.ColorResolver;
import app.continuations.ContinuationDispatch;
import app.countryselect.ItemDiffCallback;
import app.di.EventParams;
import app.errors.ErrorUtils;
import app.feature.ViewAnimationListener;
import flow.MutableFlow;
import flow.RepositoryFactory;
import app.state.Suggestion;
import app.util2.ViewUtils;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.feed.Reactions;

import kotlin.text.StringsKt;

public final class SuggestionsAdapter extends RecyclerView.Adapter {
    /**
     * Current rows are read from differ.f for count, view type and per-position binding.
     */
    public final AsyncListDiffer differ;
    public LinearLayoutManager layoutManager;
    public final MutableFlow scrollEvents;
    public final ImageManager socialInfoDelegate;
    public final ColorSpanFactory userInfoProvider;
    public final ChatThreadInfo viewModel;

    public SuggestionsAdapter(ImageManager imageManager, ColorSpanFactory colorSpanFactory, ChatThreadInfo chatThreadInfo, CoroutineScope coroutineScope) {
        imageManager.getClass();
        colorSpanFactory.getClass();
        chatThreadInfo.getClass();
        coroutineScope.getClass();
        this.socialInfoDelegate = imageManager;
        this.userInfoProvider = colorSpanFactory;
        this.viewModel = chatThreadInfo;
        this.differ = new AsyncListDiffer(this, new ItemDiffCallback(14));
        this.scrollEvents = RepositoryFactory.create(1, 0, null, 6);
        // The coroutine runs in the scope passed in, not one owned by the adapter, so it lives and
        // ends with that scope.
        CoroutineLauncher.launch(coroutineScope, null, null, new ContinuationDispatch(this, null, 8), 3);
    }

    @Override
    public final int getItemCount() {
        return this.differ.f.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Every row must be a SuggestionItem2; any other object throws ClassCastException here.
        return ((SuggestionItem2) this.differ.f.get(i)).viewType;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.getClass();
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
        // Null check, then cast: the RecyclerView must already have a LinearLayoutManager, or this
        // throws NullPointerException or ClassCastException.
        layoutManager2.getClass();
        this.layoutManager = (LinearLayoutManager) layoutManager2;
        recyclerView.j(new w_2(this, 3));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        viewHolder.getClass();
        int itemViewType = getItemViewType(i);
        AsyncListDiffer asyncListDiffer = this.differ;
        if (itemViewType == 0) {
            Object obj = asyncListDiffer.f.get(i);
            obj.getClass();
            String str = ((Title) obj).text;
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            str.getClass();
            headerViewHolder.titleView.setText(str);
            return;
        }
        // Types other than 0 and 1 are skipped here; onCreateViewHolder has already rejected them.
        if (itemViewType != 1) {
            return;
        }
        Object obj2 = asyncListDiffer.f.get(i);
        obj2.getClass();
        Suggestion suggestion = ((SuggestionItem) obj2).suggestion;
        SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) viewHolder;
        long duration = suggestionViewHolder.animationDuration;
        suggestion.getClass();
        // The suggestion is stored on the holder before any view is filled, so click listeners
        // reading the holder's data see the suggestion bound last.
        suggestionViewHolder.data = suggestion;
        TextView textView = suggestionViewHolder.userName;
        Context context = suggestionViewHolder.itemView.getContext();
        String str2 = suggestion.nickName;
        // This follows the same nickname-or-full-name rule as the info click in
        // SuggestionClickListener; the chosen name fills the meet_user_feed format string.
        if (str2 == null || StringsKt.B(str2)) {
            str2 = suggestion.fullName;
        }
        textView.setText(context.getString(com.bralador.bralador.R.string.meet_user_feed, new Object[]{str2}));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // an empty or malformed color, which aborts the rest of the bind.
        suggestionViewHolder.userImageArcBackground.getBackground().setTint(Color.parseColor(suggestion.backgroundColor));
        suggestionViewHolder.actionListener.load(suggestion.image, suggestionViewHolder.userImage);
        suggestionViewHolder.userContext.setText(suggestion.context);
        String html = kotlin.text.t_2.k(suggestion.description, "\n", "<br>");
        TextView textView2 = suggestionViewHolder.descriptionText;
        suggestionViewHolder.actionHandler.getClass();
        // The text is parsed as HTML, where raw newlines collapse into spaces; markup in the
        // description is rendered rather than shown literally.
        textView2.setText(Html.fromHtml(html));
        Reactions reactions = suggestion.reactions;
        // Without reactions data, the interaction state is never applied; only bind runs.
        if (reactions == null) {
            suggestionViewHolder.bind(suggestion);
            return;
        }
        Context context2 = suggestionViewHolder.itemView.getContext();
        context2.getClass();
        View view = suggestionViewHolder.dataLayout;
        View view2 = suggestionViewHolder.reactionsContainer;
        View view3 = suggestionViewHolder.reactionDataLayout;
        View view4 = suggestionViewHolder.actionButtonWrapper;
        TextView textView3 = suggestionViewHolder.helpfulReaction;
        TextView textView4 = suggestionViewHolder.heartReaction;
        TextView textView5 = suggestionViewHolder.beenThereReaction;
        // INIT shows the three reaction buttons in their empty style; REACTED swaps them for the
        // post-reaction block with a fade; any other state leaves visibility as it was and only
        // calls bind.
        switch (suggestion.interactionState) {
            case INIT:
                // A visibility of 0 is View.VISIBLE and 8 is View.GONE.
                view2.setVisibility(0);
                view4.setVisibility(8);
                view3.setVisibility(8);
                view.setVisibility(0);
                SuggestionViewHolder.setTextColorAndIcon(context2, textView5, com.bralador.bralador.R.color.on_background_1, com.bralador.bralador.R.drawable.ic_beenthere_empty);
                SuggestionViewHolder.setTextColorAndIcon(context2, textView4, com.bralador.bralador.R.color.on_background_1, com.bralador.bralador.R.drawable.ic_heart_empty);
                SuggestionViewHolder.setTextColorAndIcon(context2, textView3, com.bralador.bralador.R.color.on_background_1, com.bralador.bralador.R.drawable.ic_helpful_empty);
                return;
            case REACTED:
                TextView textView6 = suggestionViewHolder.postReactionTitle;
                suggestionViewHolder.postReactionSubtitle.setText(reactions.getActionContext());
                // Only one reaction is highlighted, checked in the order been there, heart,
                // helpful; for example, with both isHeartReacted and isBeenThereReacted true, the
                // been-there label and primary color win. If none is set, the title keeps whatever
                // text it last had.
                if (suggestion.isBeenThereReacted) {
                    SuggestionViewHolder.setTextColorAndIcon(context2, textView5, com.bralador.bralador.R.color.primary, com.bralador.bralador.R.drawable.ic_beenthere_full);
                    textView6.setText(reactions.getBeenThere().getLabel());
                    textView6.setTextColor(ColorResolver.getColor(context2, com.bralador.bralador.R.color.primary));
                } else if (suggestion.isHeartReacted) {
                    SuggestionViewHolder.setTextColorAndIcon(context2, textView4, com.bralador.bralador.R.color.highlighted, com.bralador.bralador.R.drawable.ic_heart_feedback);
                    textView6.setText(reactions.getHeart().getLabel());
                    textView6.setTextColor(ColorResolver.getColor(context2, com.bralador.bralador.R.color.highlighted));
                } else if (suggestion.isHelpfulReacted) {
                    SuggestionViewHolder.setTextColorAndIcon(context2, textView3, com.bralador.bralador.R.color.secondary, com.bralador.bralador.R.drawable.ic_helpful_full);
                    textView6.setText(reactions.getLightBulb().getLabel());
                    textView6.setTextColor(ColorResolver.getColor(context2, com.bralador.bralador.R.color.secondary));
                }
                // Fade in the post-reaction views and fade out the reaction buttons
                view4.setAlpha(0.0f);
                view4.setVisibility(0);
                view4.animate().alpha(1.0f).setDuration(duration).setListener(null);
                view3.setAlpha(0.0f);
                view3.setVisibility(0);
                view3.animate().alpha(1.0f).setDuration(duration).setListener(null);
                // The outgoing views fade to alpha 0 over the same duration, each with its own
                // ViewAnimationListener built around that view.
                view2.animate().alpha(0.0f).setDuration(duration).setListener(new ViewAnimationListener(view2, 1));
                view.animate().alpha(0.0f).setDuration(duration).setListener(new ViewAnimationListener(view, 1));
                suggestionViewHolder.bind(suggestion);
                return;
            default:
                suggestionViewHolder.bind(suggestion);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        if (i == 0) {
            return new HeaderViewHolder(ViewUtils.inflateView(viewGroup, com.bralador.bralador.R.layout.list_item_vertical_suggestion_connection_header));
        }
        if (i == 1) {
            SuggestionViewHolder suggestionViewHolder = new SuggestionViewHolder(ViewUtils.inflateView(viewGroup, com.bralador.bralador.R.layout.list_item_vertical_suggestion_connection), this.socialInfoDelegate, this.userInfoProvider);
            // Listeners are attached once per holder at creation, not on each bind; variants 0 to
            // 4 go to the action button, data layout, heart, helpful and been-there views.
            ViewUtils.setOnClickAction(suggestionViewHolder.suggestionActionButton, new SuggestionClickListener(this, suggestionViewHolder, 0));
            ViewUtils.setOnClickAction(suggestionViewHolder.dataLayout, new SuggestionClickListener(this, suggestionViewHolder, 1));
            ViewUtils.setOnClickAction(suggestionViewHolder.heartReaction, new SuggestionClickListener(this, suggestionViewHolder, 2));
            ViewUtils.setOnClickAction(suggestionViewHolder.helpfulReaction, new SuggestionClickListener(this, suggestionViewHolder, 3));
            ViewUtils.setOnClickAction(suggestionViewHolder.beenThereReaction, new SuggestionClickListener(this, suggestionViewHolder, 4));
            return suggestionViewHolder;
        }
        // Unknown view types go to ErrorUtils.fail with the type in the message; null is returned
        // only if that call returns.
        ErrorUtils.fail(EventParams.concat(i, "Can not create view holder for type: "));
        return null;
    }
}
