/*
 * Shows a list of community categories, binding each row's name, member text and an image loaded
 * through the given image manager, and passes the tapped row's item to the click callback. The
 * list is replaced as a whole by setDataAndUpdate, which redraws every row, and onBindViewHolder
 * reads from whichever list was set last.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.databinding.ItemsCommunitiesBinding
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.CategoryCommunitiesDto

class AllCommunitiesRecycleAdapter(
    private val imageManager: ImageManager,
    private val clickListener: (CategoryCommunitiesDto) -> Unit
) : RecyclerView.Adapter<AllCommunitiesRecycleAdapter.ItemsHolder>() {

    inner class ItemsHolder(val binding: ItemsCommunitiesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(ctg: CategoryCommunitiesDto) {
            binding.liccGroupName.text = ctg.name
            binding.liccMembers.text = ctg.members
            imageManager.displayImage(ctg.imageUrl, binding.liccCommunityImage)
            binding.root.setOnClickListener {
                clickListener.invoke(ctg)
            }
        }
    }

    /**
     * Starts empty, so getItemCount returns 0 until setDataAndUpdate is first called.
     */
    private var data: List<CategoryCommunitiesDto> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemsHolder {
        return ItemsHolder(ItemsCommunitiesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ItemsHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    /**
     * Stores the given list reference itself and redraws all rows, because no per-item change
     * information is worked out.
     */
    fun setDataAndUpdate(data: List<CategoryCommunitiesDto>) {
        this.data = data
        notifyDataSetChanged()
    }
}
