/*
 * Holds the views of one suggestion row and renders its call-to-action according to the
 * suggestion's interaction state. The constructor looks up every child view once by id, so a
 * layout missing any of them makes construction throw. bind switches between showing the action
 * button and the completed label. The companion's setTextColorAndIcon recolors any TextView and
 * puts an icon above its text.
 */
package app.suggestions

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ColorSpanFactory
import app.common.ImageManager
import app.state.ReactionState
import app.state.Suggestion
import com.bumptech.glide.e_2
import com.bralador.bralador.R
import l0.r1_2

class SuggestionViewHolder(
    itemView: View,
    val actionListener: ImageManager,
    val actionHandler: ColorSpanFactory
) : RecyclerView.ViewHolder(itemView) {

    /**
     * bind never assigns this, and reading it before something else does throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: Suggestion

    val dataLayout: View = itemView.findViewById(R.id.livscDataLayout)
    val userImageArcBackground: FrameLayout = itemView.findViewById(R.id.userImageArcBackground)
    val userImage: ImageView = itemView.findViewById(R.id.userImage)
    val userName: TextView = itemView.findViewById(R.id.userNameTv)
    val userContext: TextView = itemView.findViewById(R.id.userContextTv)
    val descriptionText: TextView = itemView.findViewById(R.id.suggestionItemDescriptionTv)
    val completedText: TextView = itemView.findViewById(R.id.suggestionActionButtonCompletedTv)

    val reactionDataLayout: View = itemView.findViewById(R.id.livscReactionDataLayout)
    val postReactionTitle: TextView = itemView.findViewById(R.id.livscPostReactionTitle)
    val postReactionSubtitle: TextView = itemView.findViewById(R.id.livscPostReactionSubtitle)
    val suggestionActionButton: TextView = itemView.findViewById(R.id.livscSuggestionActionButton)
    val reactionsContainer: View = itemView.findViewById(R.id.livscReactionsContainer)
    val actionButtonWrapper: View = itemView.findViewById(R.id.actionButtonWrapper)
    val heartReaction: TextView = itemView.findViewById(R.id.livscSuggestionReactionHeart)
    val helpfulReaction: TextView = itemView.findViewById(R.id.livscSuggestionReactionHelpful)
    val beenThereReaction: TextView = itemView.findViewById(R.id.livscSuggestionReactionBeenThere)

    val animationDuration = 500L

    /**
     * Every branch sets the visibility of both the action button and completedText, so rebinding a
     * recycled holder overwrites whatever state it showed before.
     */
    fun bind(suggestion: Suggestion) {
        val currentState = suggestion.interactionState
        val callToAction = suggestion.callToAction
        when (currentState) {
            // INIT and REACTED render the same: the call-to-action text on an enabled,
            // clickable button.
            ReactionState.INIT, ReactionState.REACTED -> {
                e_2.R(suggestionActionButton, callToAction.text)
                suggestionActionButton.isEnabled = true
                suggestionActionButton.isClickable = true

                suggestionActionButton.visibility = View.VISIBLE
                completedText.visibility = View.GONE
            }

            ReactionState.PROCESSING -> {
                e_2.e0(suggestionActionButton, r1_2(3))
                // In PROCESSING the button stays enabled but stops taking clicks, so it keeps its
                // enabled look while repeated taps are ignored.
                suggestionActionButton.isClickable = false
                suggestionActionButton.isEnabled = true

                suggestionActionButton.visibility = View.VISIBLE
                completedText.visibility = View.GONE
            }

            // Once completed, the button is hidden and the completed label shows postActionText,
            // falling back to text when that is null.
            ReactionState.COMPLETED -> {
                // The hidden button still gets the completed text, so its text matches
                // completedText even though it is not shown.
                e_2.R(suggestionActionButton, callToAction.postActionText ?: callToAction.text)
                suggestionActionButton.isEnabled = false
                suggestionActionButton.isClickable = false

                suggestionActionButton.visibility = View.GONE
                completedText.visibility = View.VISIBLE
                completedText.text = callToAction.postActionText ?: callToAction.text
            }
        }
    }

    companion object {
        @JvmStatic
        fun setTextColorAndIcon(
            context: Context,
            view: TextView,
            colorResourceId: Int,
            iconResourceId: Int
        ) {
            // The color is resolved from the context's resources, and the icon goes in the top
            // slot, where passing 0 for the other three slots clears any left, right or bottom
            // drawable.
            view.setTextColor(ContextCompat.getColor(context, colorResourceId))
            view.setCompoundDrawablesWithIntrinsicBounds(0, iconResourceId, 0, 0)
        }
    }
}
