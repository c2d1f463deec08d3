/*
 * Holds the views of one suggestion item, looked up once when the holder is created, and sets the
 * action button's label and tap state from a ReactionState. The companion helper styles a reaction
 * label with a color and a top icon. data is late-initialized, so whoever binds the holder must
 * set it before anything reads it.
 */
package app.social

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ColorSpanFactory
import app.common.ImageManager
import app.state.ReactionState
import app.ui.ColorResolver
import app.ui.IndexedCallback
import com.bumptech.glide.e_2
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.feed.CallToAction

class SuggestionViewHolder(
    view: View,
    private val suggestionPresenter: ImageManager,
    private val imageLoader: ColorSpanFactory
) : RecyclerView.ViewHolder(view) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var data : SuggestionUI

    /**
     * findViewById returns a platform type, so if the inflated layout lacks one of these ids, the
     * non-null property fails its null check and construction throws.
     */
    private val dataLayout: View = itemView.findViewById(R.id.lihscDataLayout)
    private val userImageArcBackground: FrameLayout = itemView.findViewById(R.id.userImageArcBackground)
    private val userImage: ImageView = itemView.findViewById(R.id.userImage)
    private val userNameView: TextView = itemView.findViewById(R.id.userNameTv)
    private val userContextView: TextView = itemView.findViewById(R.id.userContextTv)
    private val descriptionView: TextView = itemView.findViewById(R.id.suggestionItemDescriptionTv)
    private val contentLayout: LinearLayout = itemView.findViewById(R.id.contentLayout)
    private val reactionDataLayout: View = itemView.findViewById(R.id.lihscReactionDataLayout)
    private val postReactionTitle: TextView = itemView.findViewById(R.id.lihscPostReactionTitle)
    private val postReactionSubtitle: TextView = itemView.findViewById(R.id.lihscPostReactionSubtitle)
    private val reactionsContainer: View = itemView.findViewById(R.id.lihscReactionsContainer)
    private val actionContainer: View = itemView.findViewById(R.id.suggestionActionContainer)
    private val actionButton: TextView = itemView.findViewById(R.id.suggestionActionButton)
    private val heartReaction: TextView = itemView.findViewById(R.id.suggestionReactionHeart)
    private val helpfulReaction: TextView = itemView.findViewById(R.id.suggestionReactionHelpful)
    private val beenThereReaction: TextView = itemView.findViewById(R.id.suggestionReactionBeenThere)

    private val animationDurationMs = 500L

    companion object {
        /**
         * Zero for the left, right and bottom positions means no drawable there, so only the top
         * icon is shown; the color id is resolved against the given context.
         */
        fun styleReactionView(context: Context, view: TextView, colorResId: Int, topIconRes: Int) {
            view.setTextColor(ColorResolver.getColor(context , colorResId))
            view.setCompoundDrawablesWithIntrinsicBounds(0, topIconRes, 0, 0)
        }
    }

    /**
     * Each branch sets both isClickable and isEnabled, so rebinding a recycled holder from any
     * earlier state leaves no stale flags.
     */
    fun bindActionButton(state: ReactionState, action: CallToAction) {
        when (state) {
            ReactionState.INIT, ReactionState.REACTED -> {
                e_2.R(
                    actionButton,
                    action.text
                )
                // INIT and REACTED are the only states where the button accepts taps.
                actionButton.isClickable = true
                actionButton.isEnabled = true
            }

            ReactionState.PROCESSING -> {
                e_2.e0(actionButton, IndexedCallback(12))
                // PROCESSING stays enabled, so it keeps the enabled look, but it ignores taps.
                actionButton.isClickable = false
                actionButton.isEnabled = true
            }

            ReactionState.COMPLETED -> {
                // COMPLETED uses postActionText and falls back to the plain text when that is null.
                e_2.R(
                    actionButton,
                    action.postActionText ?: action.text
                )
                // Disabled and not clickable, so a completed action cannot be started again from
                // this button.
                actionButton.isEnabled = false
                actionButton.isClickable = false
            }
        }
    }
}
