/*
 * Shows questionnaire options as a list of cards, each styled by whether it is checked. Callers
 * push a whole new list through notifyChanges, and AsyncListDiffer compares it with the current
 * one off the main thread. It uses id for identity and equality for content, then dispatches only
 * the changed rows. Binding sets the style and name, and a click reports the row's adapter
 * position back through InteractionInterface. The checked state is not changed here; a caller must
 * change it and submit a new list.
 */
package com.bralador.bralador.ui.aggregated_architecture.questionnaire

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.utils.setSafeOnClickListener

class AppQuestionnaireAdapter(
    private val interactionInterface: InteractionInterface
) : RecyclerView.Adapter<AppQuestionnaireAdapter.ItemViewHolder>() {

    /**
     * Holds the list actually shown; item count and binding read its currentList, which is swapped
     * only once a submitted diff completes.
     */
    private val asyncListDiffer = AsyncListDiffer(this, GoalQuestionsDiffUtilCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_item_app_questionnaire, parent, false)
            .run(::ItemViewHolder)
    }

    override fun getItemCount(): Int = asyncListDiffer.currentList.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(item = asyncListDiffer.currentList[position], interactionInterface = interactionInterface)
    }

    /**
     * A new list whose items keep their ids but differ in content rebinds just those rows;
     * resubmitting the very same list instance is ignored by AsyncListDiffer.
     */
    fun notifyChanges(newItems: List<AppQuestionnaireViewModel.QuestionnaireOptionsUiData>) {
        asyncListDiffer.submitList(newItems)
    }

    class GoalQuestionsDiffUtilCallback : DiffUtil.ItemCallback<AppQuestionnaireViewModel.QuestionnaireOptionsUiData>() {
        override fun areItemsTheSame(
            oldItem: AppQuestionnaireViewModel.QuestionnaireOptionsUiData,
            newItem: AppQuestionnaireViewModel.QuestionnaireOptionsUiData
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: AppQuestionnaireViewModel.QuestionnaireOptionsUiData,
            newItem: AppQuestionnaireViewModel.QuestionnaireOptionsUiData
        ): Boolean {
            return newItem == oldItem
        }
    }

    class ItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val rootCardView = rootView.findViewById<CardView>(R.id.liaqRootCardView)
        private val title = rootView.findViewById<TextView>(R.id.liaqTitle)
        private val context = rootView.context

        fun bind(item: AppQuestionnaireViewModel.QuestionnaireOptionsUiData, interactionInterface: InteractionInterface) {
            setStyle(item.checked)
            title.text = item.name

            rootCardView.setSafeOnClickListener {
                // adapterPosition is read at click time rather than bind time so it stays right
                // after rows move; it can be NO_POSITION (-1) while the row is being removed.
                interactionInterface.onCheckedItemsCountUpdate(adapterPosition)
            }
        }

        /**
         * Each branch sets both the card and text colors because recycled holders otherwise keep
         * the previous row's colors.
         */
        private fun setStyle(checked: Boolean) {
            if (checked) {
                rootCardView.setCardBackgroundColor(context.getColor(R.color.primary_light))
                title.setTextColor(context.getColor(R.color.primary))
            } else {
                rootCardView.setCardBackgroundColor(context.getColor(R.color.on_background_5_not_transparent))
                title.setTextColor(context.getColor(R.color.on_background_1))
            }
        }
    }

    interface InteractionInterface{
        fun onCheckedItemsCountUpdate(position: Int)
    }
}
