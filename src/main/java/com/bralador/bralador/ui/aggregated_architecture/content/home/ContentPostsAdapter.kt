package com.bralador.bralador.ui.aggregated_architecture.content.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.databinding.ListItemContentPostHomeLayoutBinding
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.network.response.ContentPostLeanItem

/**
 * The home section's content posts, one card each (preview image, preview text, title); a tapped
 * card hands its post to the callback. Not in the first commit: written from its Koin definition
 * (AdapterModule), the card's binding and the posts that ContentPostsViewModel loads.
 */
class ContentPostsAdapter(
    private val seeMoreCallback: (Any) -> Unit,
    private val imageManager: ImageManager,
) : ListAdapter<ContentPostLeanItem, ContentPostsAdapter.PostViewHolder>(DIFF) {

    class PostViewHolder(val binding: ListItemContentPostHomeLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder =
        PostViewHolder(ListItemContentPostHomeLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        val post = getItem(position)
        holder.binding.licpTitle.text = post.title
        holder.binding.licpSubTitle.text = post.previewText
        holder.binding.licpImage.setImageDrawable(null)
        post.previewImageUrl?.let { imageManager.displayImage(it, holder.binding.licpImage) }
        holder.binding.root.setOnClickListener { seeMoreCallback(post) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ContentPostLeanItem>() {
            override fun areItemsTheSame(oldItem: ContentPostLeanItem, newItem: ContentPostLeanItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ContentPostLeanItem, newItem: ContentPostLeanItem) = oldItem == newItem
        }
    }
}
