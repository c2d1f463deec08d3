/*
 * Shows subscription products as square cards in a list where a click moves the checked mark from
 * one card to another. Products are wrapped in UIProduct entries that carry a mutable checked flag
 * and are handed once to an AsyncListDiffer. Binding reads those entries, styles each card by its
 * flag and reports a checked card's product to selectedListener. A click changes the flags in
 * place, records the new position in lastCheckedPosition and rebinds every row.
 */
package com.bralador.bralador.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.billing.model.AugmentedProduct
import com.bralador.bralador.utils.html
import com.bralador.bralador.utils.inflate

class SubscriptionsAdapter(
    private val products: List<AugmentedProduct>,
    private val selectedListener: (AugmentedProduct) -> Unit,
    private val checkedItemId: String? = null
) : RecyclerView.Adapter<SubscriptionsAdapter.ItemViewHolder>() {

    /**
     * Position of the checked row, or -1 when none is known. It is set when a checked row is bound
     * and when a click moves the selection, and it tells the click handler which flag to clear.
     */
    private var lastCheckedPosition: Int = -1

    /**
     * Every count and bind reads the differ's currentList, and clicks flip the checked flags of
     * that list's entries in place.
     */
    private val asyncListDiffer: AsyncListDiffer<UIProduct> = AsyncListDiffer(this, DiffUtilCallback())

    init {
        // A row starts checked only when its product id equals checkedItemId. With no match, no
        // row starts checked and lastCheckedPosition stays -1 until a click.
        asyncListDiffer.submitList(UIProduct.from(products, checkedItemId))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = parent.inflate(R.layout.list_item_square_product)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val product = asyncListDiffer.currentList[position]
        // Each bind of a checked row calls selectedListener, so the listener can fire many times
        // for the same product, including after every rebind.
        if (product.checked) {
            this.lastCheckedPosition = position
            this.selectedListener.invoke(product.product)
        }
        holder.bind(product, position) {
            // Move the single selection to the clicked item and rebind all rows
            if (this.lastCheckedPosition != it) {
                // Example: row 0 is checked and row 2 is clicked. Row 0's flag is cleared, row 2's
                // flag is set, lastCheckedPosition becomes 2, and the rebind reports row 2's
                // product.
                if (this.lastCheckedPosition != -1) {
                    asyncListDiffer.currentList[this.lastCheckedPosition].checked = false
                }
                asyncListDiffer.currentList[it].checked = true
                this.lastCheckedPosition = it
                // The flags were changed inside the existing list, so the differ receives no new
                // list to compare. A full rebind repaints the cards.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // All cards share one layout, so there is a single view type.
        return 0
    }

    /**
     * Rows are matched by product id. Their contents are compared by data-class equality on both
     * product and checked.
     */
    class DiffUtilCallback : DiffUtil.ItemCallback<UIProduct>() {
        override fun areItemsTheSame(oldItem: UIProduct, newItem: UIProduct): Boolean {
            return oldItem.product.id == newItem.product.id
        }

        override fun areContentsTheSame(oldItem: UIProduct, newItem: UIProduct): Boolean {
            return oldItem == newItem
        }
    }

    class ItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holds the position from the latest bind, which the click listener reports when the card
         * is tapped.
         */
        private var itemPosition: Int = -1

        private val rootViewGroup: ViewGroup = itemView.findViewById(R.id.rootViewGroup)
        private val lispTitle: TextView = itemView.findViewById(R.id.lispTitle)
        private val lispSubtitle: TextView = itemView.findViewById(R.id.lispSubtitle)
        private val lispSavePercentage: TextView = itemView.findViewById(R.id.lispSavePercentage)

        /**
         * Background and both text colours follow the checked flag. The click listener is set
         * again on each bind.
         */
        fun bind(item: UIProduct, position: Int, onClick: (Int) -> Unit) {
            this.itemPosition = position
            if (item.checked) {
                this.rootViewGroup.background = ContextCompat.getDrawable(
                    rootViewGroup.context, R.drawable.pay_wall_product_square_selected
                )
                this.lispTitle.setTextColor(
                    ContextCompat.getColor(rootViewGroup.context, R.color.primary)
                )
                this.lispSubtitle.setTextColor(
                    ContextCompat.getColor(rootViewGroup.context, R.color.primary)
                )
            } else if (!item.checked) {
                this.rootViewGroup.background = ContextCompat.getDrawable(
                    rootViewGroup.context, R.drawable.pay_wall_product_square_not_selected
                )
                this.lispTitle.setTextColor(
                    ContextCompat.getColor(rootViewGroup.context, R.color.on_background_1)
                )
                this.lispSubtitle.setTextColor(
                    ContextCompat.getColor(rootViewGroup.context, R.color.on_background_1)
                )
            }

            this.rootViewGroup.setOnClickListener {
                onClick(this.itemPosition)
            }
            this.lispTitle.text = item.product.title

            // The save label is filled in only when savePercentage is above zero.
            if (item.product.savePercentage > 0) {
                this.lispSavePercentage.visibility = View.VISIBLE
                this.lispSavePercentage.text = String.format(
                    itemView.context.getString(R.string.payment_save_percentage_yearly),
                    item.product.savePercentage
                )
            }

            // The subtitle passes through the html extension before it is shown.
            this.lispSubtitle.text = item.product.subtitle.html()
        }
    }

    /**
     * Because checked is a var and part of equals, flipping the flag changes how two entries
     * compare.
     */
    data class UIProduct(
        val product: AugmentedProduct,
        var checked: Boolean
    ) {
        companion object {
            fun from(
                products: List<AugmentedProduct>,
                checkedItemId: String? = null
            ): List<UIProduct> {
                return products.map {
                    // Example: ids m and y with checkedItemId y give the flags false and true.
                    UIProduct(it, it.id == checkedItemId)
                }
            }
        }
    }
}
