/*
 * Shows survey answer options in a RecyclerView and reports the selection a tap would produce.
 * Each click copies selectedIds, toggles or replaces the tapped answerId in the copy, passes the
 * copy to onItemSelected and rebinds that row. The adapter only reads selectedIds, so a row's
 * highlight changes only if the caller updates that shared set.
 */
package app.ui.survey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.databinding.ListItemSurveyMultiChoiceBinding
import survey.model.SurveyAnswerDto

class SurveyMultiChoiceAdapter(
    val items: ArrayList<SurveyAnswerDto>,
    val selectedIds: LinkedHashSet<String>,
    val multiSelect: Boolean,
    val onItemSelected: (LinkedHashSet<String>) -> Unit
) : RecyclerView.Adapter<SurveyMultiChoiceAdapter.OptionViewHolder>() {

    inner class OptionViewHolder(
        val binding: ListItemSurveyMultiChoiceBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Setting isSelected on both the row and its title lets selector drawables and colors show
         * the chosen state.
         */
        fun bindSelection(selected: Boolean, multiSelect: Boolean) {
            binding.root.isSelected = selected
            binding.lismcTitle.isSelected = selected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ListItemSurveyMultiChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = items[position]
        holder.binding.lismcTitle.text = item.title
        holder.binding.root.setOnClickListener {
            // The copy keeps selectedIds unchanged here, so the callback gets a separate set.
            val newSet = LinkedHashSet(selectedIds)
            if (multiSelect) {
                // Multi-select toggles the answer. With {a,b}, tapping b gives {a} and tapping c
                // gives {a,b,c}, because LinkedHashSet keeps tap order.
                if (newSet.contains(item.answerId)) newSet.remove(item.answerId) else newSet.add(item.answerId)
            } else {
                // Single-select replaces the answer. With {a}, tapping b gives {b}, and tapping a
                // again keeps {a} rather than clearing it.
                newSet.clear()
                newSet.add(item.answerId)
            }
            onItemSelected(newSet)
            // Only the tapped position is rebound, and it reads selectedIds again rather than
            // newSet.
            notifyItemChanged(position)
        }
        holder.bindSelection(selectedIds.contains(item.answerId), multiSelect)
    }
}
