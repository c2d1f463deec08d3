/*
 * Binds one feed suggestion to a card in a horizontal list and drives the card's reaction and
 * call-to-action controls. bind fills in the name, the tinted avatar, the context and the HTML
 * description, then branches. A suggestion without reactions only gets its action button set from
 * its interaction state; one with reactions goes through updateReactions. There, INIT resets the
 * card to three empty reaction buttons, REACTED highlights the chosen reaction and cross-fades to
 * the post-reaction layout, and other states only update the button. All fades share one 500 ms
 * duration.
 */
package com.bralador.bralador.ui.aggregated_architecture.social.horizontal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.razir.progressbutton.ProgressButtons.hideProgress
import com.github.razir.progressbutton.ProgressButtons.showProgress
import com.bralador.bralador.R
import scaling.FontScale.getFontScale
import com.bralador.bralador.managers.TextFormatManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.server.feed.CallToAction
import com.bralador.bralador.managers.server.feed.Reactions
import com.bralador.bralador.managers.server.feed.Suggestion
import com.bralador.bralador.managers.server.feed.Suggestion.InteractionState

/**
 * View references are looked up once at construction; the public ones and data can be reached from
 * outside the holder.
 */
class SuggestedConnectionHorizontalViewHolder(
    itemView: View,
    private val imageManager: ImageManager,
    private val textFormatManager: TextFormatManager
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set first thing in bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: SuggestedConnectionsHorizontalViewModel.SuggestionUI
    private val mainDataLayout = itemView.findViewById<View>(R.id.lihscDataLayout)
    private val arcBackgroundViewGroup = itemView.findViewById<FrameLayout>(R.id.userImageArcBackground)
    private val imageView = itemView.findViewById<ImageView>(R.id.userImage)
    private val userNameTv = itemView.findViewById<TextView>(R.id.userNameTv)
    private val contextTv = itemView.findViewById<TextView>(R.id.userContextTv)
    private val descriptionTv = itemView.findViewById<TextView>(R.id.suggestionItemDescriptionTv)
    val contentLayout = itemView.findViewById<LinearLayout>(R.id.contentLayout)
    private val reactionsDataLayout = itemView.findViewById<View>(R.id.lihscReactionDataLayout)
    private val postReactionsTitle = itemView.findViewById<TextView>(R.id.lihscPostReactionTitle)
    private val postReactionsSubtitle = itemView.findViewById<TextView>(R.id.lihscPostReactionSubtitle)
    private val reactionsContainer = itemView.findViewById<View>(R.id.lihscReactionsContainer)
    private val suggestionActionContainer = itemView.findViewById<View>(R.id.suggestionActionContainer)

    val actionButton = itemView.findViewById<TextView>(R.id.suggestionActionButton)

    val suggestionReactionHeart = itemView.findViewById<TextView>(R.id.suggestionReactionHeart)
    val suggestionReactionHelpful = itemView.findViewById<TextView>(R.id.suggestionReactionHelpful)
    val suggestionReactionBeenThere = itemView.findViewById<TextView>(R.id.suggestionReactionBeenThere)

    /**
     * Milliseconds used by every fade in and fade out on this card.
     */
    private val animationDuration = 500L

    fun bind(item: SuggestedConnectionsHorizontalViewModel.SuggestionUI) {
        data = item

        // With a font scale above 1 the description is fixed at three lines; otherwise setLines is
        // not called here.
        if (getFontScale(descriptionTv.context) > 1) {
            descriptionTv.setLines(3)
        }

        val suggestion = item.suggestion
        userNameTv.text = itemView.context.getString(R.string.meet_user_feed, suggestion.getFullName())

        // backgroundColor must be a string Color.parseColor accepts, such as #RRGGBB; otherwise it
        // throws IllegalArgumentException and the rest of bind does not run.
        DrawableCompat.setTint(
            arcBackgroundViewGroup.background,
            Color.parseColor(suggestion.backgroundColor)
        )

        imageManager.displayCircleImage(
            suggestion.image,
            imageView,
        )
        contextTv.text = suggestion.context
        // Newlines become <br> before the text goes to getHtmlText, so line breaks survive when
        // the string is read as HTML.
        val htmlDescription = suggestion.description.replace("\n", "<br>")
        descriptionTv.text = textFormatManager.getHtmlText(htmlDescription)

        // Suggestions without reactions only show the action button
        suggestion.reactions?.let { updateReactions(item.suggestion, itemView.context) } ?: run {
            updateActionButton(suggestion.interactionState, suggestion.callToAction)
        }
    }

    /**
     * INIT and REACTED show the call-to-action text and accept taps. PROCESSING swaps the label
     * for a progress spinner and ignores taps while staying enabled. COMPLETED shows
     * postActionText, or text when that is null, and disables the button.
     */
    private fun updateActionButton(interactionState: Suggestion.InteractionState, callToAction: CallToAction) {
        actionButton.apply {
            when (interactionState) {
                InteractionState.REACTED, InteractionState.INIT -> {
                    hideProgress(this, callToAction.text)
                    isClickable = true
                    isEnabled = true
                }
                InteractionState.PROCESSING -> {
                    showProgress(this) {
                        it.progressColorRes = R.color.background
                    }
                    isClickable = false
                    isEnabled = true
                }
                InteractionState.COMPLETED -> {
                    hideProgress(this, callToAction.postActionText ?: callToAction.text)
                    isEnabled = false
                    isClickable = false
                }
            }
        }

    }

    /**
     * Only reached when reactions is non-null. INIT leaves the action button untouched, REACTED
     * updates it at the end of setReactedViews, and any other state only updates the button
     * without changing which layout is visible.
     */
    private fun updateReactions(suggestion: Suggestion, context: Context) {
        suggestion.reactions?.let { suggestionReactions ->
            when(suggestion.interactionState){
                InteractionState.INIT -> initReactionViews(context)
                InteractionState.REACTED -> setReactedViews(suggestionReactions, suggestion, context)
                else -> updateActionButton(suggestion.interactionState, suggestion.callToAction)
            }
        }
    }

    /**
     * Flags are tested in the order been-there, heart, helpful, so only the first set one gets its
     * color, filled icon and post-action title. The subtitle comes from actionContext in every
     * case.
     */
    private fun setReactedViews(reactions: Reactions, suggestion: Suggestion, context: Context) {
        postReactionsSubtitle.text = reactions.actionContext
        when {
            suggestion.isBeenThereReacted -> {
                setReactedButtonView(context, suggestionReactionBeenThere, R.color.primary, R.drawable.ic_beenthere_full)
                postReactionsTitle.text = reactions.beenThere.postActionText
                postReactionsTitle.setTextColor(ContextCompat.getColor(context, R.color.primary))
            }
            suggestion.isHeartReacted -> {
                setReactedButtonView(context, suggestionReactionHeart, R.color.highlighted, R.drawable.ic_heart_feedback)
                postReactionsTitle.text = reactions.heart.postActionText
                postReactionsTitle.setTextColor(ContextCompat.getColor(context, R.color.highlighted))
            }
            suggestion.isHelpfulReacted -> {
                setReactedButtonView(context, suggestionReactionHelpful, R.color.secondary, R.drawable.ic_helpful_full)
                postReactionsTitle.text = reactions.lightBulb.postActionText
                postReactionsTitle.setTextColor(ContextCompat.getColor(context, R.color.secondary))
            }
        }

        // Cross-fade: the action container and the post-reaction layout fade in while the reaction
        // buttons and the main data fade out to GONE.
        fadeInView(suggestionActionContainer)
        fadeInView(reactionsDataLayout)
        fadeOutView(reactionsContainer)
        fadeOutView(mainDataLayout)

        // Called last; in REACTED this shows the call-to-action text with taps enabled.
        updateActionButton(suggestion.interactionState, suggestion.callToAction)
    }

    /**
     * When the fade ends, the view is hidden and its alpha reset to 1, so a later direct VISIBLE,
     * as in initReactionViews, shows it fully opaque.
     */
    private fun fadeOutView(view: View) {
        view.animate().alpha(0f)
            .setDuration(animationDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                    view.alpha = 1f
                }
            })
    }

    /**
     * Starts from alpha 0 so the fade shows even if the view was already visible.
     */
    private fun fadeInView(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE

        view.animate().alpha(1f)
            .setDuration(animationDuration)
            .setListener(null)
    }

    /**
     * Restores the pre-reaction layout. The main data and the reaction buttons are shown, and the
     * post-reaction views and the action container are hidden.
     */
    private fun initReactionViews(context: Context) {
        // These are the two views setReactedViews fades out; their fades are cancelled before
        // visibility is forced, so an earlier fade cannot change them afterwards.
        reactionsContainer.animate().cancel()
        mainDataLayout.animate().cancel()
        reactionsContainer.visibility = View.VISIBLE
        suggestionActionContainer.visibility = View.GONE
        reactionsDataLayout.visibility = View.GONE
        mainDataLayout.visibility = View.VISIBLE

        // All three reaction buttons return to the neutral color with their empty icons.
        setReactedButtonView(
            context,
            suggestionReactionBeenThere,
            R.color.on_background_1,
            R.drawable.ic_beenthere_empty
        )
        setReactedButtonView(
            context,
            suggestionReactionHeart,
            R.color.on_background_1,
            R.drawable.ic_heart_empty
        )
        setReactedButtonView(
            context,
            suggestionReactionHelpful,
            R.color.on_background_1,
            R.drawable.ic_helpful_empty
        )
    }

    /**
     * Puts the icon above the text at its intrinsic size and clears the other three drawable
     * slots.
     */
    private fun setReactedButtonView(context: Context, view: TextView, colorId: Int, drawableId: Int) {
        view.setTextColor(ContextCompat.getColor(context, colorId))
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0)
    }
}
