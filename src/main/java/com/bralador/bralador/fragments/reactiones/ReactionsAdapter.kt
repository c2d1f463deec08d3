/*
 * Shows the users who reacted, with an optional header row first, in a RecyclerView. setItems
 * replaces the list and, when asked, puts a placeholder at index 0; getItemViewType then reports
 * the Header ordinal for that position and the User ordinal for all others. onCreateViewHolder
 * maps the ordinal back to a layout and a holder and makes the adapter the holder's click
 * listener. Every bind passes the row's ReactionUser and the shared ReactionCountByType. A click
 * sends the item at that position to OnReactionUserSelectedListener receivers.
 */
package com.bralador.bralador.fragments.reactiones

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralador.bralador.base.BaseRecyclerViewAdapter
import com.bralador.bralador.base.RecyclerViewItemClickListener
import com.bralador.bralador.managers.interfaces.NumberFormatter
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType
import com.bralador.bralador.managers.server.chat.models.ReactionUser
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator

class ReactionsAdapter(
    private val reactionCountByType: ReactionCountByType,
    private val numberFormatter: NumberFormatter,
    private val userManager: UserManager,
    private val perCollaborator: PerCollaborator?
) : BaseRecyclerViewAdapter<ReactionViewHolder>(),
    RecyclerViewItemClickListener {

    /**
     * When hasHeader is true this list includes the placeholder at index 0, so list indices always
     * equal adapter positions.
     */
    private val items: ArrayList<ReactionUser> = ArrayList()
    private var hasHeader = false

    /**
     * With withHeader set, an empty ReactionUser fills index 0, the position that getItemViewType
     * then renders as the header.
     */
    fun setItems(items: List<ReactionUser>, withHeader: Boolean) {
        this.items.clear()
        this.items.addAll(items)
        hasHeader = withHeader
        if (withHeader) {
            this.items.add(0, ReactionUser())
        }
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is always an ordinal produced by getItemViewType, so indexing values() recovers
        // the enum; reordering ReactionViewType constants keeps this consistent.
        val type = ReactionViewType.values()[viewType]
        val view = inflater.inflate(type.layout, parent, false)
        val viewHolderByType = getViewHolderByType(type, view)
        // Registering the adapter lets holders report clicks by position to onItemClick.
        viewHolderByType.itemClickListener = this
        return viewHolderByType
    }

    private fun getViewHolderByType(type: ReactionViewType, v: View): ReactionViewHolder {
        return when (type) {
            ReactionViewType.Header -> ReactionsHeaderViewHolder(v, numberFormatter)
            ReactionViewType.User -> ReactionUserViewHolder(v, userManager, perCollaborator)
        }
    }

    override fun onBindViewHolder(holder: ReactionViewHolder, position: Int) {
        // Both binds run for every holder type: the header holder also receives the placeholder,
        // and user holders also receive the shared counts.
        items[position].let {
            holder.bindView(it)
            holder.bindView(reactionCountByType)
        }
    }

    override fun getItemViewType(position: Int) =
        if (hasHeader && position == 0) ReactionViewType.Header.ordinal
        else ReactionViewType.User.ordinal

    override fun getItemCount() = items.size

    override fun onItemClick(position: Int) {
        // With a header shown, position 0 yields the placeholder ReactionUser rather than a real
        // user.
        val item = items[position]
        sendEvent(OnReactionUserSelectedListener::class.java) { listener -> listener.onReactionUserSelected(item) }
    }
}
