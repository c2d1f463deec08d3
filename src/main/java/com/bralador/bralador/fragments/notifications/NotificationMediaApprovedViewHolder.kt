/*
 * Binds the media-approved notification row: fixed text with a bold part rendered as HTML, a
 * read-state background, and an image taken from the chat room matching chatRoomId. StoreManager
 * supplies the room and ImageManager draws its image round; when no room is found a bundled
 * drawable is shown.
 */
package com.bralador.bralador.fragments.notifications

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bralador.bralador.R
import com.bralador.bralador.base.BaseViewHolder
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.TextFormatManager
import com.bralador.bralador.managers.interfaces.ImageManager

class NotificationMediaApprovedViewHolder(
    itemView: View,
    val storeManager: StoreManager,
    val imageManager: ImageManager
): BaseViewHolder(itemView) {

    private val tvNotificationText = itemView.findViewById<TextView>(R.id.tvNotificationText)
    private val notificationBackground = itemView.findViewById<LinearLayout>(R.id.notificationBackground)
    private val ivNotificationImage = itemView.findViewById<ImageView>(R.id.ivNotificationImage)

    fun bindView(readDate: String?, textFormatManager: TextFormatManager, chatRoomId: String) {
        val text = textFormatManager.setPartialBoldText(
            itemView.context.getString(R.string.notification_media_approved_text),
            itemView.context.getString(R.string.notification_media_approved_bold_text)
        )
        tvNotificationText.text = textFormatManager.getHtmlText(text)

        // readDate is only checked for null: present means the read colour, absent means the
        // unread colour.
        val bgColor = if (readDate != null) R.color.notification_read_bg else R.color.notification_unread_bg
        notificationBackground.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                bgColor
            )
        )

        // A null lookup result falls to the elvis branch, so a chatRoomId with no matching room
        // shows ic_buddy_invite_notification instead of a room image.
        storeManager.getChatRoomById(chatRoomId)?.let {
            imageManager.displayCircleImage(it.image, ivNotificationImage)
        } ?: ivNotificationImage.setImageResource(R.drawable.ic_buddy_invite_notification)
    }

}
