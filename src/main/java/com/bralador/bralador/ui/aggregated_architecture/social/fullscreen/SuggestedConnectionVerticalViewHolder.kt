/*
 * Binds a Suggestion into one item of a vertical RecyclerView list, filling in the greeting, a
 * tinted arc behind a circular image, context text and an HTML description. After that, bind takes
 * one of two paths. Items without reactions only update the call-to-action button. Items with
 * reactions show either the three empty reaction choices or the chosen reaction with cross-fades,
 * and then update the button. The views are looked up once per holder and reused on every bind, so
 * each path must reset any state a previous item left behind.
 */
package com.bralador.bralador.ui.aggregated_architecture.social.fullscreen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.github.razir.progressbutton.ProgressButtons.hideProgress
import com.github.razir.progressbutton.ProgressButtons.showProgress
import com.bralador.bralador.R
import com.bralador.bralador.managers.TextFormatManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.server.feed.Reactions
import com.bralador.bralador.managers.server.feed.Suggestion

class SuggestedConnectionVerticalViewHolder(itemView: View, private val imageManager: ImageManager, private val textFormatManager: TextFormatManager) :
    RecyclerView.ViewHolder(itemView) {

    private val mainDataLayout: View = itemView.findViewById(R.id.livscDataLayout)
    private val arcBackgroundViewGroup: FrameLayout = itemView.findViewById(R.id.userImageArcBackground)
    private val imageView: ImageView = itemView.findViewById(R.id.userImage)
    private val userNameTv: TextView = itemView.findViewById(R.id.userNameTv)
    private val contextTv: TextView = itemView.findViewById(R.id.userContextTv)
    private val descriptionTv: TextView = itemView.findViewById(R.id.suggestionItemDescriptionTv)

    /*View Items*/
    private val completedTv: TextView = itemView.findViewById(R.id.suggestionActionButtonCompletedTv)
    private val reactionsDataLayout: View = itemView.findViewById(R.id.livscReactionDataLayout)
    private val postReactionsTitle: TextView = itemView.findViewById(R.id.livscPostReactionTitle)
    private val postReactionsSubtitle: TextView = itemView.findViewById(R.id.livscPostReactionSubtitle)
    private val actionButton: TextView = itemView.findViewById(R.id.livscSuggestionActionButton)
    private val reactionsContainer: View = itemView.findViewById(R.id.livscReactionsContainer)
    private val suggestionActionContainer: View = itemView.findViewById(R.id.actionButtonWrapper)

    /*  Reactions  */
    private val suggestionReactionHeartFullScreen: TextView = itemView.findViewById(R.id.livscSuggestionReactionHeart)
    private val suggestionReactionHelpfulFullScreen: TextView = itemView.findViewById(R.id.livscSuggestionReactionHelpful)
    private val suggestionReactionBeenThereFullScreen: TextView = itemView.findViewById(R.id.livscSuggestionReactionBeenThere)

    /**
     * Holds the item from the latest bind call. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: Suggestion

    /**
     * These getters hand the holder's internal views to code outside it.
     */
    fun getMainDataLayout(): View {
        return mainDataLayout
    }

    fun getActionButton(): TextView {
        return actionButton
    }

    fun getSuggestionReactionHeartFullScreen(): TextView {
        return suggestionReactionHeartFullScreen
    }

    fun getSuggestionReactionHelpfulFullScreen(): TextView {
        return suggestionReactionHelpfulFullScreen
    }

    fun getSuggestionReactionBeenThereFullScreen(): TextView {
        return suggestionReactionBeenThereFullScreen
    }

    fun bind(item: Suggestion) {
        data = item

        userNameTv.text = itemView.context.getString(R.string.meet_user_feed, item.getFullName())

        // Color.parseColor throws IllegalArgumentException if backgroundColor is not a parsable
        // color string, so a bad value fails the whole bind.
        DrawableCompat.setTint(arcBackgroundViewGroup.background, Color.parseColor(item.backgroundColor))

        imageManager.displayCircleImage(item.image, imageView)

        contextTv.text = item.context

        // Raw newlines are turned into br tags before the text goes to getHtmlText, so the
        // description keeps its line breaks as markup.
        descriptionTv.text = textFormatManager.getHtmlText(item.description.replace("\n", "<br>"))

        // Reactions being non-null is the only thing that selects the reaction flow. Items without
        // reactions skip all reaction and fade handling.
        if (item.reactions != null) {
            updateReactions(item, itemView.context)
        } else {
            updateActionButton(item)
        }
    }

    private fun updateActionButton(item: Suggestion) {
        // Maps the interaction state to the button. INIT and REACTED show a clickable button with
        // the call-to-action text, PROCESSING shows a progress indicator, and COMPLETED swaps the
        // button for completedTv.
        when (item.interactionState) {
            Suggestion.InteractionState.INIT,
            Suggestion.InteractionState.REACTED -> {
                actionButton.apply {
                    hideProgress(this, item.callToAction.text)
                    isClickable = true
                    isEnabled = true
                    visibility = View.VISIBLE
                }
                completedTv.visibility = View.GONE
            }
            Suggestion.InteractionState.PROCESSING -> {
                actionButton.apply {
                    // During PROCESSING the button stays enabled but not clickable. It keeps its
                    // normal look while ignoring further taps until the state changes.
                    showProgress(this) {
                        it.progressColorRes = R.color.background
                    }
                    isClickable = false
                    isEnabled = true
                    visibility = View.VISIBLE
                }
                completedTv.visibility = View.GONE
            }
            Suggestion.InteractionState.COMPLETED -> {
                actionButton.apply {
                    // The text falls back to callToAction.text when postActionText is null. The
                    // same fallback is used for completedTv below.
                    hideProgress(this, item.callToAction.postActionText ?: item.callToAction.text)
                    isEnabled = false
                    isClickable = false
                    visibility = View.GONE
                }
                completedTv.apply {
                    visibility = View.VISIBLE
                    text = item.callToAction.postActionText ?: item.callToAction.text
                }
            }
            else -> {
            }
        }
    }

    private fun updateReactions(suggestion: Suggestion, context: Context) {
        if (suggestion.reactions == null) return
        // PROCESSING and COMPLETED fall through to updateActionButton alone, so the reaction views
        // keep whatever visibility they already had.
        when (suggestion.interactionState) {
            Suggestion.InteractionState.INIT -> initReactionViews(context)
            Suggestion.InteractionState.REACTED -> setReactedViews(suggestion.reactions, suggestion, context)
            else -> {
                updateActionButton(suggestion)
            }
        }
    }

    /**
     * Only one reaction is highlighted, checked in the order been-there, heart, helpful. If both
     * isHeartReacted and isHelpfulReacted are true, only heart is shown. If none is true, the
     * title keeps its old text, but the fades and button update still run.
     */
    private fun setReactedViews(reactions: Reactions, suggestion: Suggestion, context: Context) {
        postReactionsSubtitle.text = reactions.actionContext
        if (suggestion.isBeenThereReacted) {
            setReactedButtonView(context, suggestionReactionBeenThereFullScreen, R.color.primary, R.drawable.ic_beenthere_full)
            postReactionsTitle.apply {
                text = reactions.beenThere.postActionText
                setTextColor(ContextCompat.getColor(context, R.color.primary))
            }
        } else if (suggestion.isHeartReacted) {
            setReactedButtonView(context, suggestionReactionHeartFullScreen, R.color.highlighted, R.drawable.ic_heart_feedback)
            postReactionsTitle.apply {
                text = reactions.heart.postActionText
                setTextColor(ContextCompat.getColor(context, R.color.highlighted))
            }
        } else if (suggestion.isHelpfulReacted) {
            setReactedButtonView(context, suggestionReactionHelpfulFullScreen, R.color.secondary, R.drawable.ic_helpful_full)
            postReactionsTitle.apply {
                text = reactions.lightBulb.postActionText
                setTextColor(ContextCompat.getColor(context, R.color.secondary))
            }
        }
        // This cross-fade swaps the reaction picker and main data for the post-reaction summary
        // and action button.
        fadeInView(suggestionActionContainer)
        fadeInView(reactionsDataLayout)
        fadeOutView(reactionsContainer)
        fadeOutView(mainDataLayout)
        updateActionButton(suggestion)
    }

    private fun initReactionViews(context: Context) {
        // Cancelling the running fade-outs first stops their end listener from later setting these
        // views to GONE. Without this, a holder rebound mid-animation would lose the views it is
        // about to show.
        reactionsContainer.animate().cancel()
        mainDataLayout.animate().cancel()
        reactionsContainer.visibility = View.VISIBLE
        suggestionActionContainer.visibility = View.GONE
        reactionsDataLayout.visibility = View.GONE
        mainDataLayout.visibility = View.VISIBLE
        // Each reaction button is reset to its empty icon and neutral color, because a reused
        // holder may still show the previous item's chosen reaction.
        setReactedButtonView(context, suggestionReactionBeenThereFullScreen, R.color.on_background_1, R.drawable.ic_beenthere_empty)
        setReactedButtonView(context, suggestionReactionHeartFullScreen, R.color.on_background_1, R.drawable.ic_heart_empty)
        setReactedButtonView(context, suggestionReactionHelpfulFullScreen, R.color.on_background_1, R.drawable.ic_helpful_empty)
    }

    private fun setReactedButtonView(context: Context, view: TextView, color: Int, drawable: Int) {
        view.setTextColor(ContextCompat.getColor(context, color))
        // The drawable argument is a resource id placed in the top slot, so the icon sits above
        // the label.
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0)
    }

    /**
     * Fades alpha from its current value to 0 over animationDuration, then sets the view to GONE.
     * Alpha is restored to 1 at the end so a later plain visibility change shows the view fully
     * opaque.
     */
    private fun fadeOutView(view: View) {
        view.animate()
            .alpha(0.0f)
            .setDuration(animationDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                    view.alpha = 1.0f
                }
            })
    }

    private fun fadeInView(view: View) {
        view.alpha = 0.0f
        view.visibility = View.VISIBLE
        // Clearing the listener matters because a view's property animator keeps its listener. A
        // fade-out listener left from earlier would otherwise hide this view when the fade-in
        // ends.
        view.animate().alpha(1f).setDuration(animationDuration).setListener(null)
    }

    /**
     * Both fades last 500 ms.
     */
    private val animationDuration = 500L
}
