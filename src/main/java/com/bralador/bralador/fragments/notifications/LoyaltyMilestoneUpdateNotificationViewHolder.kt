/*
 * Binds a loyalty milestone notification row: the title is shown in bold followed by the subtitle,
 * the image is loaded without a placeholder or circle crop, the background reflects read state,
 * and the arrival date is shown or hidden. Each bindView call rewrites all four views.
 */
package com.bralador.bralador.fragments.notifications

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bralador.bralador.R
import com.bralador.bralador.base.BaseViewHolder
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ImageManager

class LoyaltyMilestoneUpdateNotificationViewHolder(
    private val view: View,
    private val imageManager: ImageManager,
    private var dateFormatManager: DateManager
): BaseViewHolder(view) {
    private val tvNotificationText = view.findViewById<TextView>(R.id.tvNotificationText)
    private val ivNotificationImage = view.findViewById<ImageView>(R.id.ivNotificationImage)
    private val notificationBackground = view.findViewById<LinearLayout>(R.id.notificationBackground)
    private val tvNotificationDateText = view.findViewById<TextView>(R.id.tvNotificationDateText)

    /**
     * subtitle is non-null here, so a space and the subtitle are always appended; readDate matters
     * only as null or non-null.
     */
    fun bindView(readDate: String?, title: String, subtitle: String, imageUrl: String?, triggerDate: String?) {
        val descriptionText = run {
            val stringBuilder = SpannableStringBuilder()

            val styleSpan = StyleSpan(Typeface.BOLD)

            val startIndex = stringBuilder.length

            // Adding bold title
            stringBuilder.append(title)
            // startIndex is 0 because the builder is new, so bold covers just the title;
            // INCLUSIVE_EXCLUSIVE leaves the later " $subtitle" text regular, e.g. "Gold" bold
            // then " reached" plain.
            stringBuilder.setSpan(styleSpan, startIndex, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            stringBuilder.append(" $subtitle")

            // Copies the builder into an immutable SpannedString before it is set on the view.
            SpannedString(stringBuilder)
        }

        tvNotificationText.text = descriptionText
        imageManager.displayImage(imageUrl, ivNotificationImage)

        val bgColor = if (readDate != null) R.color.notification_read_bg else R.color.notification_unread_bg
        notificationBackground.setBackgroundColor(ContextCompat.getColor(context, bgColor))

        // With no triggerDate the date view is cleared and hidden.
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
