/*
 * RecyclerView adapter for a horizontal row of suggested-connection cards. Items come from a
 * differ, whose list gives the count and each SuggestionUI. onCreateViewHolder attaches five
 * ActionClickListeners that send taps to the shared view model. onBindViewHolder fills a card's
 * text, image and colours, then lays out its reaction controls according to the suggestion's
 * interaction state. A coroutine started in the constructor runs in the caller's scope for as long
 * as that scope lives. onAttachedToRecyclerView records the layout manager.
 */
package app.social;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;

import app.chat2.ColorSpanFactory;
import app.colors.ColorResolver;
import app.common.ImageManager;
import app.continuations.ContinuationDispatch;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.countryselect.ItemDiffCallback;
import app.feature.FadeOutAnimatorListener;
import app.helpers.IntentHelper;
import app.state.ReactionState;
import app.state.Suggestion;
import app.views.AppUtils;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.feed.CallToAction;
import com.bralador.bralador.managers.server.feed.Reactions;

import flow.MutableFlow;
import flow.RepositoryFactory;

import kotlin.text.StringsKt;

public final class SuggestedConnectionsAdapter extends RecyclerView.Adapter {
    /**
     * Created with fixed arguments in the constructor.
     */
    public final MutableFlow events;
    /**
     * Built with this adapter and an ItemDiffCallback. Its list is the only item source for
     * getItemCount and onBindViewHolder.
     */
    public final androidx.recyclerview.widget.h_2 differ;
    public final ImageManager interactor;
    public final ColorSpanFactory session;
    public final UserProfile viewModel;
    /**
     * Assigned in onAttachedToRecyclerView, so it is null until the adapter is attached.
     */
    public LinearLayoutManager layoutManager;

    public SuggestedConnectionsAdapter(ImageManager imageManager, ColorSpanFactory imageSpanRenderer, UserProfile viewModel, CoroutineScope scope) {
        super();
        // The getClass calls reject null arguments with a NullPointerException before any field is
        // assigned.
        imageManager.getClass();
        imageSpanRenderer.getClass();
        viewModel.getClass();
        scope.getClass();
        this.interactor = imageManager;
        this.session = imageSpanRenderer;
        this.viewModel = viewModel;
        this.differ = new androidx.recyclerview.widget.h_2(this, new ItemDiffCallback(18));
        this.events = RepositoryFactory.create(1, 0, null, 6);
        // The coroutine gets this adapter and runs in the supplied scope. It stops when that scope
        // is cancelled.
        CoroutineLauncher.launch(scope, null, null, new ContinuationDispatch(this, null, 10), 3);
    }

    @Override
    public final int getItemCount() {
        return this.differ.f.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // All cards share one layout, so there is a single view type.
        return 0;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.getClass();
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Attaching fails with a NullPointerException if the RecyclerView has no layout manager
        // yet. The cast then requires a LinearLayoutManager.
        layoutManager.getClass();
        this.layoutManager = (LinearLayoutManager) layoutManager;
        recyclerView.j(new w_2(this, 5));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestionViewHolder viewHolder = (SuggestionViewHolder) holder;
        viewHolder.getClass();
        long animationDurationMs = viewHolder.animationDurationMs;
        // The item comes from the differ's current list at this position. The cast assumes every
        // item is a SuggestionUI.
        Object item = this.differ.f.get(position);
        item.getClass();
        SuggestionUI suggestionUI = (SuggestionUI) item;
        Suggestion suggestion = suggestionUI.suggestion;
        // Stored on the holder so the click listeners read the suggestion that is bound now.
        viewHolder.data = suggestionUI;
        TextView descriptionView = viewHolder.descriptionView;
        Context context = descriptionView.getContext();
        context.getClass();
        // At font scales above 1.0 the description gets three lines. Nothing here resets the line
        // count for smaller scales.
        if (IntentHelper.fontScale(context) > 1.0f) {
            descriptionView.setLines(3);
        }
        TextView userNameView = viewHolder.userNameView;
        Context context1 = viewHolder.itemView.getContext();
        String nickName = suggestion.nickName;
        // Falls back to fullName when nickName is null or StringsKt.B returns true for it. For
        // example, a null nickName shows the full name in the "meet" string.
        String name = (nickName == null || StringsKt.B(nickName)) ? suggestion.fullName : nickName;
        CallToAction callToAction = suggestion.callToAction;
        Reactions reactions = suggestion.reactions;
        userNameView.setText(context1.getString(R.string.meet_user_feed, name));
        // Color.parseColor throws IllegalArgumentException for an unparseable string, so
        // backgroundColor must be a valid colour such as "#RRGGBB".
        viewHolder.imageArcBackground.getBackground().setTint(Color.parseColor(suggestion.backgroundColor));
        viewHolder.suggestionPresenter.loadImage(suggestion.image, viewHolder.userImage);
        viewHolder.userContextView.setText(suggestion.context);
        // Html.fromHtml treats plain newlines as whitespace, so the description is first passed
        // through t_2.k with "\n" and "<br>" before being rendered as HTML.
        String descriptionHtml = kotlin.text.t_2.k(suggestion.description, "\n", "<br>");
        viewHolder.imageLoader.getClass();
        descriptionView.setText(Html.fromHtml(descriptionHtml));
        // With no reactions payload, only the action button is bound, and the reaction views keep
        // whatever a previous bind left.
        if (reactions == null) {
            viewHolder.bindActionButton(suggestion.interactionState, callToAction);
            return;
        }

        Context context2 = viewHolder.itemView.getContext();
        context2.getClass();
        View dataLayout = viewHolder.dataLayout;
        View reactionsContainer = viewHolder.reactionsContainer;
        View reactionDataLayout = viewHolder.reactionDataLayout;
        View actionContainer = viewHolder.actionContainer;
        TextView helpfulReaction = viewHolder.helpfulReaction;
        TextView heartReaction = viewHolder.heartReaction;
        TextView beenThereReaction = viewHolder.beenThereReaction;
        ReactionState interactionState = suggestion.interactionState;

        // INIT shows the empty reaction icons. REACTED cross-fades to the post-reaction panel.
        // Every other state, such as PROCESSING or COMPLETED, only rebinds the action button.
        switch (interactionState) {
            case INIT:
                // Cancels any running fade from an earlier bind of this recycled view before
                // setting the alpha. Otherwise that fade could finish afterwards and hide the
                // views again.
                reactionsContainer.animate().cancel();
                dataLayout.animate().cancel();
                reactionsContainer.setAlpha(1.0f);
                dataLayout.setAlpha(1.0f);
                reactionsContainer.setVisibility(View.VISIBLE);
                actionContainer.setVisibility(View.GONE);
                reactionDataLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.VISIBLE);
                // All three reaction views get the same neutral colour and their empty icon.
                int colorId = R.color.on_background_1;
                SuggestionViewHolder.styleReactionView(context2, beenThereReaction, colorId, R.drawable.ic_beenthere_empty);
                SuggestionViewHolder.styleReactionView(context2, heartReaction, colorId, R.drawable.ic_heart_empty);
                SuggestionViewHolder.styleReactionView(context2, helpfulReaction, colorId, R.drawable.ic_helpful_empty);
                break;
            case REACTED:
                TextView postReactionTitle = viewHolder.postReactionTitle;
                TextView postReactionSubtitle = viewHolder.postReactionSubtitle;
                postReactionSubtitle.setText(reactions.getActionContext());
                // Only one reaction is highlighted, checked in the order been-there, heart,
                // helpful. If none of the flags is set, the title keeps its previous text.
                if (suggestion.isBeenThereReacted) {
                    SuggestionViewHolder.styleReactionView(context2, beenThereReaction, R.color.primary, R.drawable.ic_beenthere_full);
                    postReactionTitle.setText(reactions.getBeenThere().getTitle());
                    postReactionTitle.setTextColor(ColorResolver.getColor(context2, R.color.primary));
                } else if (suggestion.isHeartReacted) {
                    SuggestionViewHolder.styleReactionView(context2, heartReaction, R.color.highlighted, R.drawable.ic_heart_feedback);
                    postReactionTitle.setText(reactions.getHeart().getTitle());
                    postReactionTitle.setTextColor(ColorResolver.getColor(context2, R.color.highlighted));
                } else if (suggestion.isHelpfulReacted) {
                    SuggestionViewHolder.styleReactionView(context2, helpfulReaction, R.color.secondary, R.drawable.ic_helpful_full);
                    postReactionTitle.setText(reactions.getLightBulb().getTitle());
                    postReactionTitle.setTextColor(ColorResolver.getColor(context2, R.color.secondary));
                }

                // Each view starts fully transparent and fades in over animationDurationMs.
                // setListener(null) clears any listener left on the view's shared animator, such
                // as a fade-out listener from an earlier bind.
                actionContainer.setAlpha(0.0f);
                actionContainer.setVisibility(View.VISIBLE);
                actionContainer.animate().alpha(1.0f).setDuration(animationDurationMs).setListener(null);
                reactionDataLayout.setAlpha(0.0f);
                reactionDataLayout.setVisibility(View.VISIBLE);
                reactionDataLayout.animate().alpha(1.0f).setDuration(animationDurationMs).setListener(null);
                // The reaction row and the main data layout fade out at the same time, each with a
                // FadeOutAnimatorListener for that view.
                reactionsContainer.animate().alpha(0.0f).setDuration(animationDurationMs).setListener(new FadeOutAnimatorListener(reactionsContainer, 2));
                dataLayout.animate().alpha(0.0f).setDuration(animationDurationMs).setListener(new FadeOutAnimatorListener(dataLayout, 2));
                viewHolder.bindActionButton(suggestion.interactionState, callToAction);
                break;
            default:
                viewHolder.bindActionButton(suggestion.interactionState, callToAction);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        SuggestionViewHolder holder = new SuggestionViewHolder(AppUtils.inflateView(parent, R.layout.list_item_horizonal_suggestion_connection), this.interactor, this.session);
        ActionClickListener contentListener = new ActionClickListener(this, holder, 0);
        AppUtils.setOnClickAction(holder.contentLayout, contentListener);
        ActionClickListener actionListener = new ActionClickListener(this, holder, 1);
        AppUtils.setOnClickAction(holder.actionButton, actionListener);
        ActionClickListener heartListener = new ActionClickListener(this, holder, 2);
        AppUtils.setOnClickAction(holder.heartReaction, heartListener);
        ActionClickListener helpfulListener = new ActionClickListener(this, holder, 3);
        AppUtils.setOnClickAction(holder.helpfulReaction, helpfulListener);
        ActionClickListener beenThereListener = new ActionClickListener(this, holder, 4);
        AppUtils.setOnClickAction(holder.beenThereReaction, beenThereListener);
        return holder;
    }
}
