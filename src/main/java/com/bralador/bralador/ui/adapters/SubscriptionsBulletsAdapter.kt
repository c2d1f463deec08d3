/*
 * Shows a fixed list of paywall bullet strings, one text row each. The strings are submitted once
 * to an AsyncListDiffer, and its currentList provides both the item count and the text for each
 * bind.
 */
package com.bralador.bralador.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.utils.inflate

class SubscriptionsBulletsAdapter(
    private val bullets: List<String>
) : RecyclerView.Adapter<SubscriptionsBulletsAdapter.ItemViewHolder>() {

    /**
     * The differ's currentList, not the bullets field, is what counts and binds read.
     */
    private val asyncListDiffer: AsyncListDiffer<String> = AsyncListDiffer(this, DiffUtilCallback())

    init {
        // Bullets are submitted only here, so the rows stay the same for the life of the adapter.
        asyncListDiffer.submitList(bullets)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = parent.inflate(R.layout.list_item_paywall_bullet)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val bullet = asyncListDiffer.currentList[position]
        holder.bind(bullet)
    }

    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Strings serve as their own identity, so two equal bullet texts count as the same item and as
     * having the same contents.
     */
    class DiffUtilCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    class ItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val lipbTitle: TextView = itemView.findViewById(R.id.lipbTitle)

        /**
         * Binding only copies the string into the single title view.
         */
        fun bind(item: String) {
            this.lipbTitle.text = item
        }
    }
}
