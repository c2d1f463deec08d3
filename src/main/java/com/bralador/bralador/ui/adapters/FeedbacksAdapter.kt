/*
 * Lists feedback entries, with AsyncListDiffer working out row changes between list versions on a
 * background thread. Callers pass each new full list to notifyChanges. Binding and the item count
 * read only asyncListDiffer.currentList, which changes once the diff has been applied.
 */
package com.bralador.bralador.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.fragments.chat.viewholders.FeedbackViewHolder
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.views.uidata.FeedbackUiData

class FeedbacksAdapter(
    private val imageManager: ImageManager
    , private val feedbackClickListener: ((String) -> Unit)
    , private val dateManager: DateManager
) : RecyclerView.Adapter<FeedbackViewHolder>() {

    private val asyncListDiffer = AsyncListDiffer<FeedbackUiData>(
        this, FeedbackUiDiffUtilCallback()
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder = FeedbackViewHolder.create(
        parent, feedbackClickListener, imageManager, dateManager
    )

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        holder.bind(asyncListDiffer.currentList[position])
    }

    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    fun notifyChanges(data: List<FeedbackUiData>) {
        asyncListDiffer.submitList(data)
    }

    /**
     * Every row uses the single FeedbackViewHolder type.
     */
    override fun getItemViewType(position: Int): Int = 0

    class FeedbackUiDiffUtilCallback : DiffUtil.ItemCallback<FeedbackUiData>() {
        /**
         * Rows are matched by userId, so the diff treats two entries from the same user in one
         * list as the same item.
         */
        override fun areItemsTheSame(
            oldItem: FeedbackUiData,
            newItem: FeedbackUiData
        ): Boolean = oldItem.userId == newItem.userId
        /**
         * Only these five fields are compared, so a change in any other field of FeedbackUiData
         * does not rebind the row.
         */
        override fun areContentsTheSame(
            oldItem: FeedbackUiData,
            newItem: FeedbackUiData
        ): Boolean = oldItem.date == newItem.date
                && oldItem.feedbackText == newItem.feedbackText
                && oldItem.name == newItem.name
                && oldItem.pictureUrl == newItem.pictureUrl
                && oldItem.rating == newItem.rating
    }

}
