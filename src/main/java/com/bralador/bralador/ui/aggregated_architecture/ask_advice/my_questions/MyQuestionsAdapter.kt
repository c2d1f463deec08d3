/*
 * Shows each QuestionUiData as a row with its title, relative post time, reply count and reaction
 * icons, and forwards taps to InteractionInterface. notifyChanges copies the given list into the
 * adapter's own list and redraws every row, so later changes to the caller's list do not reach the
 * adapter until it is called again.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice.my_questions

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ListItemMyQuestionBinding
import com.bralador.bralador.network.response.ReactionCounter
import java.time.Instant

/**
 * My questions' rows (missing from the first commit; written from MyQuestionsActivity and its view model):
 * each question's title, when it was asked, its replies and its reactions; a tap goes to the view model.
 */
class MyQuestionsAdapter(private val interactionInterface: InteractionInterface) :
    RecyclerView.Adapter<MyQuestionsAdapter.QuestionViewHolder>() {

    interface InteractionInterface {
        fun onQuestionClick(data: QuestionUiData, position: Int)
    }

    data class QuestionUiData(
        val id: String,
        val title: String,
        val replyCount: Int,
        val postDate: String,
        val reactionCounters: ReactionCounter
    )

    class QuestionViewHolder(val binding: ListItemMyQuestionBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<QuestionUiData>()

    fun notifyChanges(newItems: List<QuestionUiData>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        QuestionViewHolder(ListItemMyQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val data = items[position]
        val resources = holder.itemView.resources
        val reactions = data.reactionCounters
        // Total across the three kinds: HEART 2, LIGHT_BULB 1 and BEEN_THERE 0 gives 3, with the
        // heart and helpful icons visible.
        val reactionCount = reactions.HEART + reactions.LIGHT_BULB + reactions.BEEN_THERE
        with(holder.binding) {
            limqTitleTv.text = data.title
            // postDate is parsed as an ISO-8601 instant and shown relative to now; if parsing
            // throws, the raw string is shown instead.
            limgDate.text = runCatching {
                DateUtils.getRelativeTimeSpanString(Instant.parse(data.postDate).toEpochMilli())
            }.getOrDefault(data.postDate)
            // replyCount serves as both the plural selector and the format argument.
            limgRepliesCount.text = resources.getQuantityString(R.plurals.replies_count_lower_case, data.replyCount, data.replyCount)
            limgReactionCount.text = reactionCount.toString()
            limgReactionsContainer.visibility = if (reactionCount > 0) View.VISIBLE else View.GONE
            // The separator follows the container, so both hide when there are no reactions.
            limgReactionsSeparator.visibility = limgReactionsContainer.visibility
            limqReactionHeart.visibility = if (reactions.HEART > 0) View.VISIBLE else View.GONE
            limqReactionHelpful.visibility = if (reactions.LIGHT_BULB > 0) View.VISIBLE else View.GONE
            limqReactionBeenThere.visibility = if (reactions.BEEN_THERE > 0) View.VISIBLE else View.GONE
            // data is the item bound here, and the position is read at tap time; it is NO_POSITION
            // (-1) if the row has since been removed.
            limqContainer.setOnClickListener { interactionInterface.onQuestionClick(data, holder.bindingAdapterPosition) }
        }
    }
}
