/*
 * Renders one post row of the helpers feed from a HelpersFeedItemUI. bind stores the item in data,
 * then fills the title, body, reply count, author, room and date. It picks each view's visibility
 * and line limit from which fields are present and whether the font scale exceeds 1. Last, it
 * resets both reaction buttons to their empty look and then recolors those whose flag is set, so a
 * reused holder keeps no earlier reaction state.
 */
package com.bralador.bralador.ui.aggregated_architecture.helpers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.core.utils.getFontScale
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.utils.getHtmlTextWithBreakLines

class HelpersFeedItemViewHolder(
    itemView: View,
    private val imageManager: ImageManager,
    private val dateManager: DateManager
) : RecyclerView.ViewHolder(itemView) {

    private val imageView = itemView.findViewById<ImageView>(R.id.lihfUserImage)
    private val userNameTv = itemView.findViewById<TextView>(R.id.lihfUserNameTv)
    private val contextTv = itemView.findViewById<TextView>(R.id.lihfContextTv)
    private val descriptionTv = itemView.findViewById<TextView>(R.id.lihfDescriptionTv)
    private val helpedOutTv = itemView.findViewById<TextView>(R.id.lihfHelpedTv)
    private val groupNameTv = itemView.findViewById<TextView>(R.id.lihfGroupNameTv)
    private val dateTv = itemView.findViewById<TextView>(R.id.lihfDateFormatTv)
    private val titleTv = itemView.findViewById<TextView>(R.id.lihfTitleTv)

    /**
     * Public, like actionButton and the two reaction views below, so they can be reached from
     * outside this holder.
     */
    val contentLayout: ViewGroup = itemView.findViewById(R.id.lihfContentLayout)
    private val reactionsContainer: View = itemView.findViewById(R.id.lihfReactionsContainer)
    val actionButton: View = itemView.findViewById(R.id.lihfActionButton)
    val reactionHeart: TextView = itemView.findViewById(R.id.lihfReactionHeart)
    val reactionBeenThere: TextView = itemView.findViewById(R.id.lihfReactionBeenThere)

    /**
     * Set on every bind; being lateinit, reading it before the first bind throws.
     */
    lateinit var data: HelpersFeedItemUI

    fun bind(item: HelpersFeedItemUI) {
        data = item
        // Only a scale above 1 counts as large: 1.15 does, exactly 1 does not.
        val isLargeFont = descriptionTv.context.getFontScale() > 1f

        // TITLE
        item.title?.let {
            titleTv.visibility = View.VISIBLE
            titleTv.text = item.title
        } ?: run { titleTv.visibility = View.GONE }

        //BODY
        item.body?.let { body ->
            descriptionTv.text = body.getHtmlTextWithBreakLines()
            // Relies on the title step above having already set the title's visibility. With a
            // title and a large font the body is hidden; with a title and a normal font it gets 3
            // lines; without a title it gets 3 lines at a large font or 6 at a normal one.
            val title_visible = titleTv.visibility == View.VISIBLE
            if (title_visible) {
                if (isLargeFont) {
                    descriptionTv.visibility = View.GONE
                } else {
                    descriptionTv.visibility = View.VISIBLE
                    descriptionTv.maxLines = 3
                }
            } else {
                descriptionTv.visibility = View.VISIBLE
                if (isLargeFont) {
                    descriptionTv.maxLines = 3
                } else {
                    descriptionTv.maxLines = 6
                }
            }
        } ?: run {
            // The text is cleared as well as hidden, so a reused holder shows no earlier body.
            descriptionTv.text = null
            descriptionTv.visibility = View.GONE
        }

        //REPLY NUMBER
        if (item.replyCount == 0) {
            // INVISIBLE rather than GONE keeps the view's space reserved when there are no
            // replies.
            helpedOutTv.visibility = View.INVISIBLE
        } else {
            // The count is passed twice: first to choose the plural form, then as the format
            // argument.
            helpedOutTv.text =
                itemView.context.resources.getQuantityString(R.plurals.helpers_feed_helped_out, item.replyCount, item.replyCount)
            helpedOutTv.visibility = View.VISIBLE
        }

        //USER INFO
        userNameTv.text = item.name
        // Without an image, the default circle avatar is set, which also replaces any picture left
        // from an earlier bind.
        item.image?.let { imageManager.displayCircleImage(it, imageView) } ?: run { imageView.setImageResource(R.drawable.ic_user_avatar_circle_66) }

        contextTv.text = item.userContext

        groupNameTv.text = item.roomName

        //DATE
        item.date?.let {
            dateTv.visibility = View.VISIBLE
            // DateManager formats the raw date string, and a null date hides the view.
            dateTv.text = dateManager.helpersFeedDateFormatted(it)
        } ?: run { dateTv.visibility = View.GONE }

        //REACTION BAR
        initReactionViews(itemView.context)
        setReactedViews(item, itemView.context)
    }

    /**
     * Only the been-there and love flags are applied, each switching its button to a highlight
     * color and a filled icon.
     */
    private fun setReactedViews(item: HelpersFeedItemUI, context: Context) {
        if (item.hasBeenThereReaction) setReactedButtonView(context, reactionBeenThere, R.color.primary, R.drawable.ic_beenthere_full)
        if (item.hasLoveReaction) setReactedButtonView(context, reactionHeart, R.color.highlighted, R.drawable.ic_heart_feedback)
    }

    private fun initReactionViews(context: Context) {
        reactionsContainer.visibility = View.VISIBLE
        setReactedButtonView(context, reactionBeenThere, R.color.on_background_1, R.drawable.ic_beenthere_empty)
        setReactedButtonView(context, reactionHeart, R.color.on_background_1, R.drawable.ic_heart_empty)
    }

    /**
     * Sets the text color from a color resource and places the drawable on the left only; the
     * zeros clear the top, right and bottom drawables.
     */
    private fun setReactedButtonView(context: Context, view: TextView, color: Int, drawable: Int) {
        view.setTextColor(ContextCompat.getColor(context, color))
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
    }
}
