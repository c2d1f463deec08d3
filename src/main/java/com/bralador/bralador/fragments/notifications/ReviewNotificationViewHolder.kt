/*
 * Binds a review notification row with no read state: a bold title followed by an optional
 * subtitle, a fixed notification icon, and an arrival date that is hidden unless triggerDate is
 * given. The date view is first set GONE and then made visible only inside the triggerDate branch.
 */
package com.bralador.bralador.fragments.notifications

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bralador.bralador.R
import com.bralador.bralador.base.BaseViewHolder
import com.bralador.bralador.managers.interfaces.DateManager

class ReviewNotificationViewHolder(
    private val view: View,
    private var dateFormatManager: DateManager
): BaseViewHolder(view) {

    private val tvNotificationText = view.findViewById<TextView>(R.id.tvNotificationText)
    private val ivNotificationImage = view.findViewById<ImageView>(R.id.ivNotificationImage)
    private val tvNotificationDateText = view.findViewById<TextView>(R.id.tvNotificationDateText)

    fun bindView(title: String?, subtitle: String?, triggerDate: String?) {
        val descriptionText = run {
            val stringBuilder = SpannableStringBuilder()

            val styleSpan = StyleSpan(Typeface.BOLD)

            // startIndex is 0 on the new builder, so the bold span covers only the title;
            // SPAN_INCLUSIVE_EXCLUSIVE keeps the appended subtitle plain, e.g. "Great" bold, "
            // stay" regular.
            val startIndex = stringBuilder.length

            // Adding bold title
            stringBuilder.append(title)
            stringBuilder.setSpan(styleSpan, startIndex, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            subtitle?.let {
                stringBuilder.append(" $subtitle")
            }

            SpannedString(stringBuilder)
        }

        tvNotificationText.text = descriptionText
        ivNotificationImage.setImageResource(R.drawable.ic_notification)

        // The date view is shown only when triggerDate is present; otherwise it is hidden.
        tvNotificationDateText.visibility = View.GONE
        // With a null triggerDate the text is not cleared, but the view stays GONE from the line
        // above.
        triggerDate?.let {
            val text = dateFormatManager.notificationArrivalTimeDateFormat(it)

            tvNotificationDateText.text = text
            tvNotificationDateText.visibility = View.VISIBLE
        }
    }

}
