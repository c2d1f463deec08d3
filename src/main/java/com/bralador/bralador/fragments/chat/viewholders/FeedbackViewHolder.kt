/*
 * Binds one feedback entry (name, date, avatar, optional text and star rating) into a RecyclerView
 * row. create() inflates the row layout and wires a click callback that takes a user id. The
 * stored data is lateinit, so bind() must run before a click can be handled. The top-level
 * extension lets that callback be invoked by name.
 */
@file:JvmName("FeedbackViewHolderKt")

package com.bralador.bralador.fragments.chat.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.views.uidata.FeedbackUiData
import org.joda.time.DateTime

class FeedbackViewHolder(
    view: View,
    onFeedbackClickListener: (String) -> Unit,
    private val imageManager: ImageManager,
    private val dateManager: DateManager
) : RecyclerView.ViewHolder(view) {
    /**
     * The click listener reads userId from this field and asserts it is non-null, so a row may
     * only be clicked after bind() with a user id set.
     */
    private lateinit var data: FeedbackUiData

    private val nameTitle: TextView = view.findViewById(R.id.ffliTitle)
    private val date: TextView = view.findViewById(R.id.ffliDate)
    private val rating: RatingBar = view.findViewById(R.id.ffliRating)
    private val image: ImageView = view.findViewById(R.id.ffliImage)
    private val subtitle: TextView = view.findViewById(R.id.ffliSubtitle)

    init {
        view.setOnClickListener {
            onFeedbackClickListener.onFeedbackClick(data.userId!!)
        }
    }

    fun bind(data: FeedbackUiData) {
        this.data = data

        setTitleText(data.name)

        setDateTimeText(data.date)

        setImage(data.pictureUrl)

        setSubtitleText(data.feedbackText)

        setRating(data.rating)
    }

    private fun setRating(rating: Int) {
        // The integer rating is shown directly as stars; for example, 4 fills four stars.
        this.rating.rating = rating.toFloat()
    }

    private fun setDateTimeText(dateTime: DateTime?) {
        // A null date sets the text to null, which clears any date left from a reused row.
        date.text = dateTime?.let {
            val utcDateString = dateManager.toServerDateFormat(it)
            val readableDateString = dateManager.conversationDateFormatted(utcDateString)

            date.context.getString(R.string.conversations_screen_time_placeholder).format(readableDateString)
        } ?: kotlin.run {
            null
        }
    }

    private fun setImage(imageUrl: String?) {
        imageManager.displayCircleImage(imageUrl, image, R.drawable.ic_user_avatar_circle_66)
    }

    private fun setSubtitleText(text: String?) {
        // Subtitle is hidden for null or empty text, so rows without a comment take no space for
        // it.
        if (!text.isNullOrEmpty()) {
            subtitle.isVisible = true
            subtitle.text = text
        } else {
            subtitle.isVisible = false
        }
    }

    private fun setTitleText(name: String?) {
        nameTitle.text = name
    }

    companion object {
        fun create(
            parent: ViewGroup,
            feedbackClickListener: (String) -> Unit,
            imageManager: ImageManager,
            dateManager: DateManager
        ): FeedbackViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.feedback_list_item, parent, false)
            return FeedbackViewHolder(
                view,
                feedbackClickListener,
                imageManager,
                dateManager
            )
        }
    }
}

/**
 * Invokes the lambda with the user id, letting click handlers read as a named call.
 */
fun ((String) -> Unit).onFeedbackClick(userId: String) {
    this(userId)
}
