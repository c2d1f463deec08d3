/*
 * Shows live mentored sessions in a RecyclerView. Each row has a session image with a blurred
 * copy, a title, a live badge and a line giving the weekday, time and mentor. New lists go to an
 * AsyncListDiffer, which diffs them in the background using LiveSessionsDiffUtilCallback and then
 * posts row updates. onBindViewHolder and getItemCount both read the differ's currentList, so
 * positions and count stay in step. Each ItemViewHolder looks up its views once and gets the
 * managers and click listener at bind time.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.livesession

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.utils.inflate
import java.util.Date

class LiveSessionsAdapter(
    private val dateManager: DateManager,
    private val imageManager: ImageManager,
    private val listener: (LiveSessionUiItem, View) -> Unit
) : RecyclerView.Adapter<LiveSessionsAdapter.ItemViewHolder>() {

    /**
     * The differ owns the item list and the adapter keeps no copy, so currentList is the only
     * source for positions.
     */
    private val asyncListDiffer = AsyncListDiffer(this, LiveSessionsDiffUtilCallback())

    fun notifyChanges(newItems: List<LiveSessionUiItem>) {
        // The visible list is replaced only after the diff finishes, so currentList can still hold
        // the old items right after this returns.
        asyncListDiffer.submitList(newItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent.inflate(R.layout.list_item_live_sessions))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = asyncListDiffer.currentList[position]
        holder.bind(item, dateManager, imageManager, listener)
    }

    override fun getItemCount() = asyncListDiffer.currentList.size

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val lsfLiveLableTv = itemView.findViewById<TextView>(R.id.lisic_tv_live_now)
        private val lsfSessionImage = itemView.findViewById<ImageView>(R.id.lsfSessionImage)
        private val lsfSessionBlurImage = itemView.findViewById<ImageView>(R.id.lsfSessionBlurImage)
        private val lsfSessionName = itemView.findViewById<TextView>(R.id.lsfSessionName)
        private val lsfDescription = itemView.findViewById<TextView>(R.id.lsfDescription)

        fun bind(
            item: LiveSessionUiItem,
            dateManager: DateManager,
            imageManager: ImageManager,
            listener: (LiveSessionUiItem, View) -> Unit
        ) {
            // GONE rather than INVISIBLE, so the badge takes no space on rows that aren't live.
            lsfLiveLableTv.visibility = if (item.isLive) View.VISIBLE else View.GONE

            val blurWidth = itemView.resources.getDimension(R.dimen.blur_live_session_in_community_width).toInt()
            val blurHeight = itemView.resources.getDimension(R.dimen.blur_live_session_in_community_height).toInt()

            // With a URL, the sharp and blurred images come from the same resized URL. With a null
            // or empty URL, both fall back to the placeholder drawable.
            if (!item.imageUrl.isNullOrEmpty()) {
                val imageWidth = itemView.resources.getDimension(R.dimen.big_image_width).toInt()
                val imageHeight = itemView.resources.getDimension(R.dimen.big_image_height).toInt()
                // The !! holds because the check above has already ruled out null.
                val transformUrl = imageManager.getMentorsTransformUrl(item.imageUrl!!, imageWidth, imageHeight)
                imageManager.displayImage(transformUrl, lsfSessionImage)
                imageManager.displayBlurImageFromUrl(transformUrl, lsfSessionBlurImage, blurWidth, blurHeight)
            } else {
                lsfSessionImage.setImageResource(R.drawable.img_community_placeholder)
                imageManager.displayBlurImageFromResource(R.drawable.img_community_placeholder, lsfSessionBlurImage,
                    blurWidth, blurHeight)
            }

            lsfSessionName.text = item.title

            // The weekday name and the clock time are formatted separately from the same timestamp
            // and joined later by the format string.
            val sessionDateWithoutTimeZone = DateUtils.formatDateTime(itemView.context,
                item.sessionDate.time, DateUtils.FORMAT_SHOW_WEEKDAY)
            var sessionTime = DateUtils.formatDateTime(itemView.context,
                item.sessionDate.time, DateUtils.FORMAT_SHOW_TIME)
            // When the manager returns an abbreviation, it is appended after a space. When it
            // returns null, the time stays bare.
            dateManager.getAmericaTimeZoneAbbreviation()?.let {
                sessionTime = "$sessionTime $it"
            }

            val detailsMsg = itemView.context.getString(R.string.session_date_with_mentor)
            val details = String.format(detailsMsg, sessionDateWithoutTimeZone, sessionTime, item.mentorName)
            lsfDescription.text = details
            // A fresh listener is set on each bind, so a recycled row always reports the item it
            // currently shows, together with the clicked view.
            itemView.setOnClickListener { listener.invoke(item, it) }
        }
    }

    /**
     * Equality compares all six constructor fields, and areContentsTheSame relies on this.
     */
    data class LiveSessionUiItem(
        val id: String,
        val title: String,
        val mentorName: String?,
        val sessionDate: Date,
        var imageUrl: String?,
        var isLive: Boolean
    )

    class LiveSessionsDiffUtilCallback : DiffUtil.ItemCallback<LiveSessionUiItem>() {
        override fun areItemsTheSame(oldItem: LiveSessionUiItem, newItem: LiveSessionUiItem): Boolean {
            // Identity is the id alone, so a changed title or date updates the row in place
            // instead of removing and reinserting it.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LiveSessionUiItem, newItem: LiveSessionUiItem): Boolean {
            // Any field change, such as isLive turning true, makes the differ rebind that row.
            return newItem == oldItem
        }
    }
}
