/*
 * Shows a chat room's title, subtitle, flag marker, avatar with online indicator and an optional
 * badge label in a toolbar. The layout is inflated into this view when it is built. Callers then
 * push each piece of state through the setters, each of which writes straight into one bound child
 * view. The badge setter also changes the title's maximum width, so the title and the label share
 * the row.
 */
package com.bralador.bralador.fragments.chat.chatroom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bralador.bralador.R
import com.bralador.bralador.core.utils.ScreenUtils
import com.bralador.bralador.databinding.CustomviewToolbarChatBinding
import com.bralador.bralador.fragments.chat.conversations.BadgeStyle
import com.bralador.bralador.utils.applyBadgeStyleAndText

class ChatRoomToolbarCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Width in dp that caps the title while a badge label is visible; it is turned into pixels
         * in setBuddyHelperLabel.
         */
        private const val TITLE_MAX_WIDTH = 110
    }

    /**
     * Inflated with attachToRoot set to true, so the layout's children become children of this
     * LinearLayout and every setter can use them right after construction.
     */
    private val binding: CustomviewToolbarChatBinding =
        CustomviewToolbarChatBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitleText(title: String?) {
        binding.title.text = title
    }

    fun setSubtitleText(memberCount: String?) {
        binding.subtitle.text = memberCount
    }

    fun setFlagged(flagged: Boolean) {
        binding.flaggedIndicator.isVisible = flagged
    }

    fun setOnlineIndicatorVisibility(onlineIndicatorVisibility: Int) {
        binding.userOnlineIndicator.setOnlineIndicatorVisibility(onlineIndicatorVisibility)
    }

    /**
     * Both image setters remove the border line before loading, so the avatar has no border
     * whichever setter is called.
     */
    fun setImage(imageUrl: String?) {
        binding.userOnlineIndicator.apply {
            removeBorderLine()
            setImage(imageUrl)
        }
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.userOnlineIndicator.apply {
            removeBorderLine()
            setImageResource(resId)
        }
    }

    /**
     * A null tag hides the label and lifts the title limit. Any other tag caps the title at
     * TITLE_MAX_WIDTH dp and shows the label. MENTOR gets its white-bordered background and text
     * here, and other styles go through applyBadgeStyleAndText.
     */
    fun setBuddyHelperLabel(tag: BadgeStyle?) {
        val buddyHelperLabel = binding.tvBuddyHelperLabel.root
        if (tag == null) {
            // Without a label the title may take the full width
            binding.title.maxWidth = 10000
            buddyHelperLabel.isVisible = false
        } else {
            binding.title.maxWidth = ScreenUtils.dpToPx(TITLE_MAX_WIDTH, context)
            when (tag) {
                BadgeStyle.MENTOR -> {
                    buddyHelperLabel.background =
                        ContextCompat.getDrawable(context, R.drawable.badge_layout_mentor_white_border)
                    buddyHelperLabel.text = context.getString(R.string.tag_mentor)
                }
                else -> buddyHelperLabel.applyBadgeStyleAndText(tag)
            }
            // The label is made visible only after its background and text are set.
            buddyHelperLabel.isVisible = true
        }
    }
}
