/*
 * Shows loyalty milestones, each with a title, a progress counter, a subtitle, and either an
 * action button or a Lottie animation. New lists go through notifyChanges into the differ, which
 * updates the rows from the differences. Pressing a row's button calls the constructor callback
 * with that action's link and text. Because rows are reused, bind sets every visibility and text
 * colour on each call.
 */
package com.bralador.bralador.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bralador.bralador.R
import com.bralador.bralador.utils.inflate
import com.bralador.bralador.viewModels.LoyaltyProgressViewModel.MilestonesUiData

class LoyaltyMilestonesAdapter(private val actionClickListener: (link: String, text: String) -> Unit) :
    RecyclerView.Adapter<LoyaltyMilestonesAdapter.ItemViewHolder>() {

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val lpliActionTitle: TextView = itemView.findViewById(R.id.lpliActionTitle)
        private val lpliActionBtn: AppCompatButton = itemView.findViewById(R.id.lpliActionBtn)
        private val lpliActionProgressCounter: TextView =
            itemView.findViewById(R.id.lpliActionProgressCounter)
        private val lpliActionProgress: TextView = itemView.findViewById(R.id.lpliActionProgress)
        /**
         * The text colours from the layout are saved when the holder is created, so a row that was
         * coloured as complete can be set back when it is reused for an unfinished milestone.
         */
        private val defaultCounterColors = lpliActionProgressCounter.textColors
        private val defaultProgressColors = lpliActionProgress.textColors
        private val lpLottieView: LottieAnimationView =
            itemView.findViewById(R.id.la_became_helper_anim)

        fun bind(
            item: MilestonesUiData,
            actionClickListener: (link: String, text: String) -> Unit
        ) =
            with(itemView) {
                lpliActionTitle.text = item.title

                // When an action exists, the button shows its text and the animation is hidden.
                item.action?.let { action ->
                    lpliActionBtn.visibility = View.VISIBLE
                    lpliActionBtn.text = action.text
                    lpLottieView.visibility = View.GONE
                } ?: run {
                    lpliActionBtn.visibility = View.GONE
                    lpLottieView.visibility = View.VISIBLE

                    lpLottieView.postDelayed({ lpLottieView.playAnimation() }, 500)
                }

                // The action is read again at click time. A milestone with no action does nothing,
                // and its button is hidden anyway.
                lpliActionBtn.setOnClickListener {
                    item.action?.let { action -> actionClickListener(action.link, action.text) }
                }

                // The completed and total counts fill the format string in that order, so 2 and 5
                // give that string with 2 and 5 in its placeholders.
                lpliActionProgressCounter.text = String.format(
                    resources.getString(R.string.loyalty_milestones_progress_subtitle),
                    item.completed,
                    item.total
                )

                lpliActionProgress.text = item.subtitle

                // Only an exact match, such as 5 of 5, counts as complete and turns both texts the
                // primary colour. The else branch matters because otherwise a reused row would
                // keep that colour.
                if (item.completed == item.total) {
                    val primaryColor = ContextCompat.getColor(context, R.color.primary)

                    lpliActionProgressCounter.setTextColor(primaryColor)
                    lpliActionProgress.setTextColor(primaryColor)
                } else {
                    lpliActionProgressCounter.setTextColor(defaultCounterColors)
                    lpliActionProgress.setTextColor(defaultProgressColors)
                }
            }
    }

    /**
     * All reads in onBindViewHolder and getItemCount go through this differ's currentList.
     */
    private val asyncListDiffer = AsyncListDiffer(this, MilestoneUiDiffUtilCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        parent.inflate(R.layout.list_item_loyalty_milestone)
    )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(asyncListDiffer.currentList[position], actionClickListener)
    }

    override fun getItemCount() = asyncListDiffer.currentList.size

    /**
     * Pass a new list instance, since the differ ignores a list that is already current.
     */
    fun notifyChanges(data: List<MilestonesUiData>) = asyncListDiffer.submitList(data)

    override fun getItemViewType(position: Int) = 0

    class MilestoneUiDiffUtilCallback : DiffUtil.ItemCallback<MilestonesUiData>() {
        /**
         * Identity is the title, so two milestones with the same title are treated as one item
         * when diffing.
         */
        override fun areItemsTheSame(oldItem: MilestonesUiData, newItem: MilestonesUiData) =
            oldItem.title == newItem.title

        /**
         * Equality of the whole data object decides whether a matched row needs rebinding.
         */
        override fun areContentsTheSame(oldItem: MilestonesUiData, newItem: MilestonesUiData) =
            oldItem == newItem
    }
}
