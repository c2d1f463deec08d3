/*
 * Binds one conversation row in a RecyclerView list from a ConversationUIData value. The adapter
 * creates the holder through create(), which inflates the row layout, and then calls bind() for
 * each position. bind() stores the data so the click and context-menu listeners set up once in
 * init can read the current chat room id, and then it runs one setter per view: title, subtitle,
 * time, avatar, collaboration indicator, unread counter, loyalty badge and loading overlay. Since
 * rows are reused, each setter writes every state it controls, both visible and hidden.
 */
package com.bralador.bralador.fragments.chat.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.fragments.chat.conversations.ConversationUIData
import com.bralador.bralador.fragments.chat.conversations.ConversationsAdapter
import com.bralador.bralador.fragments.chat.conversations.LastMessage
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator
import com.bralador.bralador.utils.applyBadgeStyleAndText
import com.bralador.bralador.utils.replaceHrefsWithTexts
import com.bralador.bralador.utils.setColorPerCollaboration
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * perCollaborator is nullable; when it is null, the collaboration indicator stays hidden for every
 * row.
 */
class ConversationViewHolder(
    view: View,
    interactionInterface: ConversationsAdapter.InteractionInterface,
    private val imageManager: ImageManager,
    private val dateManager: DateManager,
    private val perCollaborator: PerCollaborator?
) : RecyclerView.ViewHolder(view) {

    private val title: TextView = view.findViewById(R.id.licTitle)
    private val subtitle: TextView = view.findViewById(R.id.licSubtitle)
    private val timer: TextView = view.findViewById(R.id.licTime)
    private val image: ImageView = view.findViewById(R.id.licImage)
    private val collaborationIndicator: ImageView = view.findViewById(R.id.licCollaborationIndicator)
    private val counterBadge: TextView = view.findViewById(R.id.licCounterBadge)
    private val loyaltyBadge: TextView = view.findViewById(R.id.licLoyaltyBadge)
    private val progressBar: FrameLayout = view.findViewById(R.id.progressBar)

    /**
     * Holds the most recent value passed to bind(); the listeners read it when they fire, so a
     * click always refers to the row's current conversation.
     */
    private var data: ConversationUIData? = null

    init {
        view.setOnClickListener {
            // Does nothing when no data is bound or it has no chat room id.
            data?.chatRoomId?.also { chatRoomId ->
                interactionInterface.onConversationClick(chatRoomId)
            }
        }
        view.setOnCreateContextMenuListener { menu, _, _ ->
            menu.add(R.string.menu_hide).setOnMenuItemClickListener {
                // Returns true when a chat room id is available to hide, and false otherwise, so
                // the menu click counts as unhandled.
                data?.chatRoomId?.let { chatRoomId ->
                    interactionInterface.onHideConversationClick(chatRoomId)
                    true
                } ?: false
            }
        }
    }

    /**
     * A null argument clears the stored data, so clicks stop working, but the views keep showing
     * whatever the previous bind set.
     */
    fun bind(data: ConversationUIData?) {
        this.data = data

        if (data != null) {

            setTitleText(data)

            setSubtitleText(data)

            setDateTimeText(data)

            setImage(data)

            setCollaborationIndicator(data)

            setCounter(data)

            setLoyaltyBadge(data)

            setProgressBarVisibility(data)
        }
    }

    private fun setProgressBarVisibility(data: ConversationUIData) {
        progressBar.isVisible = data.isLoading
    }

    private fun setCounter(data: ConversationUIData) {
        var autoText: CharSequence? = data.unreadMessagesCount.toString()

        // The badge shows only for a positive count; for example, 0 hides it, while 3 shows the
        // text "3".
        counterBadge.isVisible = data.unreadMessagesCount > 0

        counterBadge.text = autoText
    }

    private fun setDateTimeText(data: ConversationUIData) {
        // now() only supplies a DateTime that is already in UTC; withMillis swaps in the stored
        // epoch millis, so a timestamp of 0 becomes 1970-01-01T00:00 UTC.
        val utcDateTime = DateTime.now().withZone(DateTimeZone.UTC).withMillis(data.timestamp)
        val dateTime = dateManager.toServerDateFormat(utcDateTime)
        // The date text goes through two steps: the server-format result is passed into the
        // conversation formatter, and then into the placeholder string.
        val date = dateManager.conversationDateFormatted(dateTime)

        timer.apply {
            val context = timer.context
            text = context.getString(R.string.conversations_screen_time_placeholder).format(date)

            // Unread conversations get the stronger on_background_1 color, and read ones get
            // on_background_2.
            if (data.unreadMessagesCount > 0) {
                setTextColor(context.getColor(R.color.on_background_1))
            } else {
                setTextColor(context.getColor(R.color.on_background_2))
            }
        }
    }

    private fun setLoyaltyBadge(data: ConversationUIData) {
        loyaltyBadge.applyBadgeStyleAndText(data.badgeStyle)
    }

    private fun setImage(data: ConversationUIData) {
        // A null or empty URL is replaced by the literal "no_image" before it reaches the image
        // manager.
        val imageUrl = getImage(data.imageUrl)

        imageManager.displayCircleImage(imageUrl, image, R.drawable.ic_user_avatar_circle_66)
    }

    private fun setCollaborationIndicator(data: ConversationUIData) {
        // hide pc indicator by default
        if (data.collaborationType.isNullOrEmpty() || perCollaborator == null) {
            // Hiding the indicator here is required, because a recycled row may still show the
            // indicator from an earlier conversation.
            collaborationIndicator.isVisible = false
            return
        }
        // peek the indicator color
        val collaborationColor = perCollaborator.getCollaborationValue(data.collaborationType)
            ?.color
        // update indicator color if color is exist
        collaborationColor?.let { color ->
            collaborationIndicator.apply {
                // Tints a freshly loaded indicator drawable with the collaboration color from
                // perCollaborator.
                setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.collaboration_indicator_on_image)
                        ?.setColorPerCollaboration(color)
                )
                isVisible = true
            }
        } ?: apply {
            // Used when the collaboration type has no value or no color, so the indicator is
            // hidden.
            collaborationIndicator.isVisible = false
        }
    }

    private fun setSubtitleText(data: ConversationUIData) {
        subtitle.apply {
            val context = subtitle.context

            // Videos and images are shown as a sentence built from the poster's name, a
            // start-of-conversation message gets a fixed string, and raw text has its links
            // replaced by their text.
            text = data.lastMessage.run {
                when (this) {
                    is LastMessage.Video -> context.getString(
                        R.string.someone_post_media,
                        this.userFullName,
                        context.getString(R.string.posted_a_video)
                    )
                    is LastMessage.Image -> context.getString(
                        R.string.someone_post_media,
                        this.userFullName,
                        context.getString(R.string.posted_a_photo)
                    )
                    is LastMessage.StartConversation -> context.getString(R.string.start_conversation)
                    is LastMessage.RawText -> {
                        text.replaceHrefsWithTexts()
                    }
                }
            }

            if (data.unreadMessagesCount > 0) {
                // setTextAppearance can apply the style's own text color, so the color is set
                // after it to take effect.
                setTextAppearance(R.style.Material_Body2_Bold)
                setTextColor(context.getColor(R.color.on_background_1))
            } else {
                setTextAppearance(R.style.Material_Body2)
                setTextColor(context.getColor(R.color.on_background_2))
            }
        }
    }

    private fun setTitleText(data: ConversationUIData) {
        title.text = data.otherUserFullName
    }

    private fun getImage(imageUrl: String?): String? {
        return if (imageUrl.isNullOrEmpty()) {
            "no_image"
        } else imageUrl
    }

    companion object {
        fun create(
            parent: ViewGroup,
            interactionInterface: ConversationsAdapter.InteractionInterface,
            imageManager: ImageManager,
            dateManager: DateManager,
            perCollaborator: PerCollaborator?
        ): ConversationViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_conversation, parent, false)
            return ConversationViewHolder(
                view,
                interactionInterface,
                imageManager,
                dateManager,
                perCollaborator
            )
        }
    }
}
