/*
 * Binds the views of the list_item_vertical_suggestion_connection layout, whose root is a
 * CardView, to typed final fields so callers reach each child without repeated lookups. Callers
 * either inflate the layout through one of the two inflate overloads or pass an already inflated
 * root to bind. Both paths end in bind, which looks up every required child by id and hands the
 * results to the private constructor. bind stops at the first id it cannot find and throws a
 * NullPointerException naming that resource, so it never returns a partly bound object.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bralador.bralador.R;

/**
 * Holds one reference per required view. The root CardView is private and reached only through
 * getRoot, which is what the ViewBinding interface asks for.
 */
public final class ListItemVerticalSuggestionConnectionBinding implements ViewBinding {
    /**
     * Set from the view given to bind and cast to CardView there, so a layout whose root is
     * another class fails with ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final FrameLayout actionButtonWrapper;

    @NonNull
    public final Barrier actionsBarrier;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialButton expandCollapseButton;

    /**
     * Not a child lookup: bind assigns the root CardView itself to this field, so it and getRoot()
     * return the same object.
     */
    @NonNull
    public final CardView limgGroupImageCard;

    @NonNull
    public final LinearLayout livscDataLayout;

    @NonNull
    public final TextView livscPostReactionSubtitle;

    @NonNull
    public final TextView livscPostReactionTitle;

    @NonNull
    public final LinearLayout livscReactionDataLayout;

    @NonNull
    public final ConstraintLayout livscReactionsContainer;

    @NonNull
    public final TextView livscSuggestionActionButton;

    @NonNull
    public final TextView livscSuggestionReactionBeenThere;

    @NonNull
    public final TextView livscSuggestionReactionHeart;

    @NonNull
    public final TextView livscSuggestionReactionHelpful;

    @NonNull
    public final TextView suggestionActionButtonCompletedTv;

    @NonNull
    public final TextView suggestionItemDescriptionTv;

    @NonNull
    public final TextView userContextTv;

    @NonNull
    public final ImageView userImage;

    @NonNull
    public final FrameLayout userImageArcBackground;

    @NonNull
    public final TextView userNameTv;

    /**
     * Private, so an instance can only be built through bind, which has already checked every
     * argument for null. The constructor only stores the references.
     */
    private ListItemVerticalSuggestionConnectionBinding(@NonNull CardView rootView,
            @NonNull FrameLayout actionButtonWrapper, @NonNull Barrier actionsBarrier,
            @NonNull LinearLayout contentLayout, @NonNull MaterialButton expandCollapseButton,
            @NonNull CardView limgGroupImageCard, @NonNull LinearLayout livscDataLayout,
            @NonNull TextView livscPostReactionSubtitle, @NonNull TextView livscPostReactionTitle,
            @NonNull LinearLayout livscReactionDataLayout,
            @NonNull ConstraintLayout livscReactionsContainer,
            @NonNull TextView livscSuggestionActionButton,
            @NonNull TextView livscSuggestionReactionBeenThere,
            @NonNull TextView livscSuggestionReactionHeart,
            @NonNull TextView livscSuggestionReactionHelpful,
            @NonNull TextView suggestionActionButtonCompletedTv,
            @NonNull TextView suggestionItemDescriptionTv, @NonNull TextView userContextTv,
            @NonNull ImageView userImage, @NonNull FrameLayout userImageArcBackground,
            @NonNull TextView userNameTv) {
        this.rootView = rootView;
        this.actionButtonWrapper = actionButtonWrapper;
        this.actionsBarrier = actionsBarrier;
        this.contentLayout = contentLayout;
        this.expandCollapseButton = expandCollapseButton;
        this.limgGroupImageCard = limgGroupImageCard;
        this.livscDataLayout = livscDataLayout;
        this.livscPostReactionSubtitle = livscPostReactionSubtitle;
        this.livscPostReactionTitle = livscPostReactionTitle;
        this.livscReactionDataLayout = livscReactionDataLayout;
        this.livscReactionsContainer = livscReactionsContainer;
        this.livscSuggestionActionButton = livscSuggestionActionButton;
        this.livscSuggestionReactionBeenThere = livscSuggestionReactionBeenThere;
        this.livscSuggestionReactionHeart = livscSuggestionReactionHeart;
        this.livscSuggestionReactionHelpful = livscSuggestionReactionHelpful;
        this.suggestionActionButtonCompletedTv = suggestionActionButtonCompletedTv;
        this.suggestionItemDescriptionTv = suggestionItemDescriptionTv;
        this.userContextTv = userContextTv;
        this.userImage = userImage;
        this.userImageArcBackground = userImageArcBackground;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the same root instance on every call. This is the view to hand to an adapter or
        // add to a parent.
        return rootView;
    }

    @NonNull
    public static ListItemVerticalSuggestionConnectionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not turn the root's layout attributes into layout
        // params, so the caller must supply them when attaching the view later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemVerticalSuggestionConnectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root from its XML.
        // attachToRoot is still false, so whether to attach is decided only by the flag below.
        View root = inflater.inflate(R.layout.list_item_vertical_suggestion_connection, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required child is missing, the exception is thrown with
        // the root already added to the parent.
        return bind(root);
    }

    /**
     * Looks up each required child under rootView in a fixed order. The lookup's type comes from
     * the variable it is assigned to, so a view of the wrong class under a known id fails with
     * ClassCastException, not the missing-view error.
     */
    @NonNull
    public static ListItemVerticalSuggestionConnectionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is reassigned before each lookup so that a break leaves it naming the view just
            // searched for. For example, if contentLayout is absent, id holds R.id.contentLayout
            // and the message names that resource.
            id = R.id.actionButtonWrapper;
            FrameLayout actionButtonWrapper = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonWrapper == null) {
                break missingId;
            }

            id = R.id.actionsBarrier;
            Barrier actionsBarrier = ViewBindings.findChildViewById(rootView, id);
            if (actionsBarrier == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.expand_collapse_button;
            MaterialButton expandCollapseButton = ViewBindings.findChildViewById(rootView, id);
            if (expandCollapseButton == null) {
                break missingId;
            }

            // No lookup and no null check here: the root itself serves as this card. This cast and
            // the one in the return statement both require the root to be a CardView.
            CardView limgGroupImageCard = (CardView) rootView;

            id = R.id.livscDataLayout;
            LinearLayout livscDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (livscDataLayout == null) {
                break missingId;
            }

            id = R.id.livscPostReactionSubtitle;
            TextView livscPostReactionSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (livscPostReactionSubtitle == null) {
                break missingId;
            }

            id = R.id.livscPostReactionTitle;
            TextView livscPostReactionTitle = ViewBindings.findChildViewById(rootView, id);
            if (livscPostReactionTitle == null) {
                break missingId;
            }

            id = R.id.livscReactionDataLayout;
            LinearLayout livscReactionDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (livscReactionDataLayout == null) {
                break missingId;
            }

            id = R.id.livscReactionsContainer;
            ConstraintLayout livscReactionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (livscReactionsContainer == null) {
                break missingId;
            }

            id = R.id.livscSuggestionActionButton;
            TextView livscSuggestionActionButton = ViewBindings.findChildViewById(rootView, id);
            if (livscSuggestionActionButton == null) {
                break missingId;
            }

            id = R.id.livscSuggestionReactionBeenThere;
            TextView livscSuggestionReactionBeenThere = ViewBindings.findChildViewById(rootView, id);
            if (livscSuggestionReactionBeenThere == null) {
                break missingId;
            }

            id = R.id.livscSuggestionReactionHeart;
            TextView livscSuggestionReactionHeart = ViewBindings.findChildViewById(rootView, id);
            if (livscSuggestionReactionHeart == null) {
                break missingId;
            }

            id = R.id.livscSuggestionReactionHelpful;
            TextView livscSuggestionReactionHelpful = ViewBindings.findChildViewById(rootView, id);
            if (livscSuggestionReactionHelpful == null) {
                break missingId;
            }

            id = R.id.suggestionActionButtonCompletedTv;
            TextView suggestionActionButtonCompletedTv = ViewBindings.findChildViewById(rootView, id);
            if (suggestionActionButtonCompletedTv == null) {
                break missingId;
            }

            id = R.id.suggestionItemDescriptionTv;
            TextView suggestionItemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (suggestionItemDescriptionTv == null) {
                break missingId;
            }

            id = R.id.userContextTv;
            TextView userContextTv = ViewBindings.findChildViewById(rootView, id);
            if (userContextTv == null) {
                break missingId;
            }

            id = R.id.userImage;
            ImageView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }

            id = R.id.userImageArcBackground;
            FrameLayout userImageArcBackground = ViewBindings.findChildViewById(rootView, id);
            if (userImageArcBackground == null) {
                break missingId;
            }

            id = R.id.userNameTv;
            TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null views. Every field is then
            // filled, with the root passed twice: as rootView and as limgGroupImageCard.
            return new ListItemVerticalSuggestionConnectionBinding((CardView) rootView,
                    actionButtonWrapper, actionsBarrier, contentLayout, expandCollapseButton,
                    limgGroupImageCard, livscDataLayout, livscPostReactionSubtitle,
                    livscPostReactionTitle, livscReactionDataLayout, livscReactionsContainer,
                    livscSuggestionActionButton, livscSuggestionReactionBeenThere,
                    livscSuggestionReactionHeart, livscSuggestionReactionHelpful,
                    suggestionActionButtonCompletedTv, suggestionItemDescriptionTv, userContextTv,
                    userImage, userImageArcBackground, userNameTv);
        }
        // Turns the numeric id into its full resource name for the message. Code only reaches this
        // line through a break, so id always holds the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException, so callers that catch by type must
        // catch that class to handle a layout that lacks a required child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
