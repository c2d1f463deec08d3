/*
 * Binds the helper invitation notification row from fixed string resources: part of the invite
 * text is marked bold by TextFormatManager, the result is rendered through getHtmlText, the
 * background follows read state and the image is always the same drawable. No date or remote image
 * is involved.
 */
package com.bralador.bralador.fragments.notifications

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bralador.bralador.R
import com.bralador.bralador.base.BaseViewHolder
import com.bralador.bralador.managers.TextFormatManager

class NotificationHelperInvitationViewHolder(itemView: View
): BaseViewHolder(itemView) {

    private val tvNotificationText = itemView.findViewById<TextView>(R.id.tvNotificationText)
    private val ivNotificationImage = itemView.findViewById<ImageView>(R.id.ivNotificationImage)
    private val notificationBackground = itemView.findViewById<ViewGroup>(R.id.notificationBackground)

    fun bindView(readDate: String?, textFormatManager: TextFormatManager) {
        // Both strings come from resources, so every row of this type shows identical text; only
        // readDate varies between binds.
        val notificationText = textFormatManager.setPartialBoldText(
            itemView.context.getString(R.string.notification_helper_invite_text),
            itemView.context.getString(R.string.helper_invite_notification_bold_text)
        )
        tvNotificationText.text = textFormatManager.getHtmlText(notificationText)

        val bgColor = if (readDate != null) R.color.notification_read_bg else R.color.notification_unread_bg
        notificationBackground.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                bgColor
            )
        )

        ivNotificationImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_helper_congrats))
    }

}
