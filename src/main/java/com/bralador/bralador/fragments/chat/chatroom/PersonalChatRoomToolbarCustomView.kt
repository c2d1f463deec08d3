/*
 * Shows the toolbar of a one-to-one chat: title, flag, collaboration marker, online dot, profile
 * image and a badge. It is built with an ImageManager and a click callback, and keeps both for its
 * whole life. On init it inflates its layout into itself and sends taps on the title and on the
 * image to the same callback. Unlike the group toolbar, it loads the avatar through imageManager
 * and leaves the title width alone when a badge appears.
 */
package com.bralador.bralador.fragments.chat.chatroom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bralador.bralador.R
import com.bralador.bralador.databinding.CustomViewToolbarPersonalChatBinding
import com.bralador.bralador.fragments.chat.conversations.BadgeStyle
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue
import com.bralador.bralador.utils.applyBadgeStyleAndText
import com.bralador.bralador.utils.setColorPerCollaboration
import com.bralador.bralador.utils.setSafeOnClickListener

/**
 * Needs an ImageManager and a callback, so it has no plain (Context, AttributeSet) constructor and
 * is created in code rather than from XML.
 */
class PersonalChatRoomToolbarCustomView @JvmOverloads constructor(
    private val imageManager: ImageManager,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val onUserClickListener: () -> Unit
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: CustomViewToolbarPersonalChatBinding =
        CustomViewToolbarPersonalChatBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Both the title and the profile image call the single onUserClickListener.
        binding.title.setSafeOnClickListener { onUserClickListener() }
        binding.profileImage.setSafeOnClickListener { onUserClickListener() }
    }

    fun setTitleText(title: String?) {
        binding.title.text = title
    }

    fun setFlagged(flagged: Boolean) {
        binding.flaggedIndicator.isVisible = flagged
    }

    /**
     * A null value or a null color hides the indicator. Otherwise the indicator drawable is tinted
     * with that color through setColorPerCollaboration and then shown.
     */
    fun setCollaborationType(collaboratorValue: CollaborationValue?) {
        val collaborationColor = collaboratorValue?.color
        if (collaborationColor != null) {
            binding.collaborationIndicator.let {
                it.setImageDrawable(
                    ContextCompat.getDrawable(
                        it.context,
                        R.drawable.collaboration_indicator_on_image
                    )?.setColorPerCollaboration(collaborationColor)
                )
                it.isVisible = true
            }
        } else {
            binding.collaborationIndicator.isVisible = false
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it directly to the dot.
     */
    fun setOnlineIndicatorVisibility(onlineIndicatorVisibility: Int) {
        binding.onlineIndicator.visibility = onlineIndicatorVisibility
    }

    /**
     * Draws the image as a circle into profileImage, with ic_user_avatar_circle_66 given as the
     * drawable argument.
     */
    fun setImage(imageUrl: String?) {
        imageManager.displayCircleImage(
            imageUrl, binding.profileImage,
            R.drawable.ic_user_avatar_circle_66
        )
    }

    /**
     * A null style hides the badge. MENTOR gets the white-bordered background and the mentor text
     * set here, and every other style is styled by applyBadgeStyleAndText.
     */
    fun setBuddyHelperLabel(badgeStyle: BadgeStyle?) {
        if (badgeStyle == null) {
            binding.loyaltyBadge.root.isVisible = false
        } else {
            when (badgeStyle) {
                BadgeStyle.MENTOR -> {
                    binding.loyaltyBadge.root.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.badge_layout_mentor_white_border
                    )
                    binding.loyaltyBadge.root.text = context.getString(R.string.tag_mentor)
                }
                else -> binding.loyaltyBadge.root.applyBadgeStyleAndText(badgeStyle)
            }
            // The badge becomes visible only after it has been styled.
            binding.loyaltyBadge.root.isVisible = true
        }
    }
}
