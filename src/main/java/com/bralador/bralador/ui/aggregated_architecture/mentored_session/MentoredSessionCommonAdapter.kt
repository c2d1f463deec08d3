/*
 * Shows mentored sessions in a RecyclerView, with one row per session plus a footer row that
 * starts the join-sessions flow. The adapter keeps its rows in an AsyncListDiffer that compares
 * lists with ZenneNiaCallback. notifyChanges is the only way new rows come in. getItemViewType
 * maps each ZenneNiaUiItem subtype to a view type, and onCreateViewHolder uses that type to
 * inflate the matching layout and holder. onBindViewHolder then casts the holder and item to the
 * same pair and passes the shared image and date managers into bind.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.util.ZenneNiaCallback
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.util.ZenneNiaUiItem
import com.bralador.bralador.utils.getSessionTimeAsString
import com.bralador.bralador.utils.inflate
import com.bralador.bralador.utils.setSafeOnClickListener
import com.bralador.bralador.utils.whenSessionStart
import java.util.Date
import org.joda.time.DateTime

/**
 * Both click callbacks are optional, and when one is null, taps on its rows do nothing.
 */
class MentoredSessionCommonAdapter(
    private val imageManager: ImageManager,
    private val dateManager: DateManager,
    private val onClickSession: ((String, String, View) -> Unit)? = null,
    private val onClickJoinSessions: (() -> Unit)? = null
) :
    RecyclerView.Adapter<MentoredSessionCommonAdapter.JaldaZaViewHolder>() {

    /**
     * The differ owns the list. getItemCount, getItemViewType and onBindViewHolder all read
     * currentList, so they stay consistent with the last applied diff.
     */
    private val asyncListDiffer =
        AsyncListDiffer(this, ZenneNiaCallback())

    companion object {
        // onCreateViewHolder tests only for SESSION_ITEM, so any other view type is inflated as
        // the footer.
        private const val SESSION_ITEM = 0
        private const val JOIN_SESSION = 1
    }

    /**
     * Holders do not store the managers; each bind call receives them from the adapter.
     */
    abstract class JaldaZaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(
            item: ZenneNiaUiItem,
            imageManager: ImageManager,
            dateManager: DateManager
        )

        /**
         * Returns only the weekday name, formatted for the device locale.
         */
        fun getDay(context: Context, sessionDate: Date): String {
            return DateUtils.formatDateTime(
                context,
                sessionDate.time,
                DateUtils.FORMAT_SHOW_WEEKDAY
            )
        }

        /**
         * Returns only the time of day, which follows the device's 12- or 24-hour setting.
         */
        fun getTime(context: Context, sessionDate: Date): String {
            return DateUtils.formatDateTime(
                context,
                sessionDate.time,
                DateUtils.FORMAT_SHOW_TIME
            )
        }
    }

    class ItemViewHolder(
        itemView: View,
        private val onClickSession: ((String, String, View) -> Unit)?
    ) : JaldaZaViewHolder(itemView) {
        /**
         * Reads the same view id as lisicCommunityImage, and it is the view handed to
         * onClickSession.
         */
        val image: ImageView = itemView.findViewById(R.id.lisicCommunityImage)
        val lisicNameTv: TextView = itemView.findViewById(R.id.lisicNameTv)
        val lisicMentorNameTv: TextView = itemView.findViewById(R.id.lisicMentorNameTv)
        val lisicSessionTimeTv: TextView = itemView.findViewById(R.id.lisicSessionTimeTv)
        val lisicCommunityImage: ImageView = itemView.findViewById(R.id.lisicCommunityImage)
        val lisicTvLiveNow: TextView = itemView.findViewById(R.id.lisic_tv_live_now)
        val lisicVi: ImageView = itemView.findViewById(R.id.lisic_iv_vi)
        val lisicBt: TextView = itemView.findViewById(R.id.msa_bt_session)

        override fun bind(
            item: ZenneNiaUiItem,
            imageManager: ImageManager,
            dateManager: DateManager
        ) {
            // Smart-casts the item and throws if handed another subtype; onBindViewHolder only
            // passes SessionUI here.
            item as ZenneNiaUiItem.SessionUI
            // The listener is reset on every bind so that a recycled holder reports the current
            // row's id and title.
            itemView.setSafeOnClickListener {
                onClickSession?.invoke(item.id, item.title, image)
            }
            lisicNameTv.text = item.title
            lisicMentorNameTv.text = item.mentorName
            lisicVi.isVisible = item.isParticipant
            val day = getDay(itemView.context, item.sessionDate)
            var time = getTime(itemView.context, item.sessionDate)
            // When the manager returns an abbreviation, it is appended after a space, so "3:00 PM"
            // becomes "3:00 PM " plus the abbreviation; when it returns null, the time is left as
            // is.
            dateManager.getAmericaTimeZoneAbbreviation()?.let {
                time += " $it"
            }
            // The session_date resource is a format string; day fills its first placeholder and
            // time its second.
            lisicSessionTimeTv.text = String.format(
                itemView.context.getString(R.string.session_date),
                day,
                time
            )

            // Dimensions are read in pixels and truncated by toInt before building the resized
            // URL.
            if (!item.imageUrl.isNullOrEmpty()) {
                val width =
                    itemView.context.resources.getDimension(R.dimen.medium_image_width).toInt()
                val height =
                    itemView.context.resources.getDimension(R.dimen.medium_image_height).toInt()
                imageManager.displayImage(
                    imageManager.getMentorsTransformUrl(item.imageUrl, width, height),
                    lisicCommunityImage
                )
            } else {
                // The placeholder is set explicitly so that a recycled row does not keep the
                // previous session's image.
                lisicCommunityImage.setImageResource(R.drawable.img_community_placeholder)
            }

            lisicTvLiveNow.isVisible = item.isLive

            // A live session shows the join label; otherwise whenSessionStart splits the start
            // into day and hour parts for a countdown label.
            when {
                item.isLive -> {
                    lisicBt.text = itemView.context.getString(R.string.btn_join_live_video_session)
                }
                else -> {
                    val (day, hour) = whenSessionStart(DateTime(item.sessionDate))
                    lisicBt.text = itemView.context.getString(
                        R.string.mentor_session_adapter_live_in,
                        getSessionTimeAsString(itemView.context, day, hour)
                    )
                }
            }

            // The button is enabled only for participants, whether or not the session is live. The
            // row click above stays active either way.
            lisicBt.isEnabled = item.isParticipant
        }
    }

    /**
     * Ignores the item and the managers, and only wires the join callback.
     */
    class FooterItemViewHolder(
        itemView: View,
        private val onClickJoinSessions: (() -> Unit)?
    ) : JaldaZaViewHolder(itemView) {

        override fun bind(
            item: ZenneNiaUiItem,
            imageManager: ImageManager,
            dateManager: DateManager
        ) {
            itemView.setSafeOnClickListener {
                onClickJoinSessions?.invoke()
            }
        }

    }

    /**
     * Each view type pairs a layout with the callback its holder needs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JaldaZaViewHolder {
        return if (viewType == SESSION_ITEM) {
            ItemViewHolder(parent.inflate(R.layout.list_item_mentored_session), onClickSession)
        } else {
            FooterItemViewHolder(
                parent.inflate(R.layout.list_item_my_mentored_sessions_header_home),
                onClickJoinSessions
            )
        }
    }

    /**
     * The casts rely on getItemViewType and onCreateViewHolder agreeing on which subtype goes with
     * which holder.
     */
    override fun onBindViewHolder(holder: JaldaZaViewHolder, position: Int) {
        if (getItemViewType(position) == SESSION_ITEM) {
            (holder as ItemViewHolder).bind(
                asyncListDiffer.currentList[position] as ZenneNiaUiItem.SessionUI,
                imageManager,
                dateManager
            )
        } else {
            (holder as FooterItemViewHolder).bind(
                asyncListDiffer.currentList[position] as ZenneNiaUiItem.JoinSessions,
                imageManager,
                dateManager
            )
        }
    }

    override fun getItemCount() = asyncListDiffer.currentList.size

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so each new ZenneNiaUiItem subtype needs its own
        // view type here or this stops compiling.
        return when (asyncListDiffer.currentList[position]) {
            is ZenneNiaUiItem.JoinSessions -> JOIN_SESSION
            is ZenneNiaUiItem.SessionUI -> SESSION_ITEM
        }
    }

    /**
     * The differ computes the diff off the main thread and dispatches updates afterwards.
     * Submitting the same list instance again is ignored, so callers must pass a new list.
     */
    fun notifyChanges(newItems: List<ZenneNiaUiItem>) {
        asyncListDiffer.submitList(newItems)
    }
}
