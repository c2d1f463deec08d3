/*
 * Binds one notification row: builds the message text, loads a round image with a placeholder,
 * picks the background colour by read state and shows or hides the arrival date. useHtml chooses
 * between HTML rendering through TextFormatManager and a span-built string with a bold title.
 */
package com.bralador.bralador.fragments.notifications

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bralador.bralador.R
import com.bralador.bralador.base.BaseViewHolder
import com.bralador.bralador.managers.TextFormatManager
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ImageManager

class ImageTitleNotificationViewHolder(
    private val view: View,
    private val imageManager: ImageManager,
    private var dateFormatManager: DateManager
): BaseViewHolder(view) {

    val tvNotificationText = view.findViewById<TextView>(R.id.tvNotificationText)
    val tvNotificationDateText = view.findViewById<TextView>(R.id.tvNotificationDateText)
    val notificationBackground = view.findViewById<ViewGroup>(R.id.notificationBackground)
    val ivNotificationImage = view.findViewById<ImageView>(R.id.ivNotificationImage)

    @JvmOverloads
    fun bindView(readDate: String?, text: String? = null, title: String, subtitle: String? = null, imageUrl: String?, placeHolderRes: Int, textFormatManager: TextFormatManager, useHtml: Boolean = false, triggerDate: String?) {
        val descriptionText = if (useHtml) {
            // The source falls back from text, to title and subtitle joined by a space, to title
            // alone; with text null, title "Anna" and subtitle "replied" it renders "Anna
            // replied".
            textFormatManager.getHtmlText(text ?: subtitle?.let { "$title $subtitle" } ?: title)
        } else {
            val stringBuilder = SpannableStringBuilder()

            val styleSpan = StyleSpan(Typeface.BOLD)

            // The builder starts empty, so the bold span runs from 0 to the title length, 0 to 4
            // for "Anna"; text is ignored on this path.
            val startIndex = stringBuilder.length

            // Adding bold title
            stringBuilder.append(title)
            // The exclusive end keeps the appended subtitle out of the bold span.
            stringBuilder.setSpan(styleSpan, startIndex, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            subtitle?.let {
                stringBuilder.append(" $subtitle")
            }

            SpannedString(stringBuilder)
        }

        tvNotificationText.text = descriptionText
        imageManager.displayCircleImage(imageUrl, ivNotificationImage, placeHolderRes)

        // Any non-null readDate counts as read; its value is never inspected.
        val bgColor = if (readDate != null) R.color.notification_read_bg else R.color.notification_unread_bg
        notificationBackground.setBackgroundColor(
            ContextCompat.getColor(
                context,
                bgColor
            )
        )

        // The date view is made visible here; with no triggerDate it is cleared and hidden.
        triggerDate?.let {
            val text = dateFormatManager.notificationArrivalTimeDateFormat(it)

            tvNotificationDateText.text = text
            tvNotificationDateText.visibility = View.VISIBLE
        } ?: run {
            tvNotificationDateText.text = null
            tvNotificationDateText.visibility = View.GONE
        }
    }

}
