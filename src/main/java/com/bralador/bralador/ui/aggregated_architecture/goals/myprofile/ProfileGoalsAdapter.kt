/*
 * Shows a profile's goals in a RecyclerView. Lists passed to notifyChanges are diffed off the main
 * thread by AsyncListDiffer, which then sends the row updates to this adapter. Each row shows its
 * title in a format chosen by completion state, the achieved text when there is any, and an edit
 * icon on the user's own profile. A tap looks up the row's current item and passes it to the
 * constructor's listener.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.myprofile

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupOption
import com.bralador.bralador.utils.inflate
import com.bralador.bralador.utils.setSafeOnClickListener
import kotlinx.parcelize.Parcelize

class ProfileGoalsAdapter(
    private val clickGoalListener: (
        ProfileGoalsUiData
    ) -> Any
) : RecyclerView.Adapter<ProfileGoalsAdapter.UserGoalsViewHolder>(
) {

    /**
     * The differ holds the current list, and item count, binding and clicks all read it, so the
     * list must only be replaced through submitList.
     */
    private val asyncListDiffer = AsyncListDiffer(
        this,
        GoalsUiDiffUtilCallback()
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UserGoalsViewHolder {
        val vh = UserGoalsViewHolder(parent.inflate(R.layout.list_item_my_profile_user_goals))
        vh.itemView.setSafeOnClickListener {
            // adapterPosition can be NO_POSITION (-1) while a row is being removed or laid out, so
            // getOrNull returns null and the tap is dropped instead of throwing; reading the item
            // at tap time also picks up moves since the last bind.
            val data = asyncListDiffer.currentList.getOrNull(vh.adapterPosition) ?: return@setSafeOnClickListener
            clickGoalListener(data)
        }

        return vh
    }

    override fun onBindViewHolder(
        holder: UserGoalsViewHolder,
        position: Int
    ) {
        // RecyclerView only asks for positions from 0 to currentList.size - 1, so direct indexing
        // is within range here.
        val data = asyncListDiffer.currentList[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    fun notifyChanges(
        data: List<ProfileGoalsUiData>
    ) {
        // The diff runs in the background, so currentList and row updates change only after it
        // finishes; passing the same list instance again is ignored.
        asyncListDiffer.submitList(data)
    }

    override fun getItemViewType(
        position: Int
    ): Int {
        // Every row uses the same layout, so all share one view type.
        return 0
    }

    class UserGoalsViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(
        itemView
    ) {

        private var data: ProfileGoalsUiData? = null

        fun bind(
            data: ProfileGoalsUiData
        ) {
            this.data = data

            setTitle(data, data.isMyProfile)
            setSubtitle(data)
        }

        private fun setTitle(
            data: ProfileGoalsUiData,
            myProfile: Boolean
        ) {
            itemView.findViewById<TextView>(R.id.liugTitle).also {
                // Only ACHIEVED uses the achieved format string; every other GoalCheckupOption
                // value uses the default one. In both cases the title is inserted with
                // String.format.
                it.text = when (data.completionState) {
                    GoalCheckupOption.ACHIEVED -> {
                        val titleResource = itemView.context.resources.getString(R.string.item_goals_title_achieved)
                        String.format(
                            titleResource,
                            data.title
                        )
                    }
                    else -> {
                        val titleResource = itemView.context.resources.getString(R.string.item_goals_title)
                        String.format(
                            titleResource,
                            data.title
                        )
                    }
                }
                // Edit icon is shown only on the user's own profile
                it.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (myProfile) R.drawable.ic_edit_menu_gray else 0, 0)
            }
        }

        private fun setSubtitle(
            data: ProfileGoalsUiData
        ) {
            itemView.findViewById<TextView>(R.id.liugDescription).also {
                // Visibility is set in both branches because holders are recycled; otherwise a row
                // that had text before would keep showing it.
                if (data.achievedText != null) {
                    it.text = data.achievedText
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }

    @Parcelize
    data class ProfileGoalsUiData(
        val id: String,
        val title: String,
        val completionState: GoalCheckupOption,
        val achievedText: String?,
        val isMyProfile: Boolean
    ) : Parcelable

    class GoalsUiDiffUtilCallback : DiffUtil.ItemCallback<ProfileGoalsUiData>() {
        override fun areItemsTheSame(
            oldItem: ProfileGoalsUiData,
            newItem: ProfileGoalsUiData
        ): Boolean {
            // Rows are matched by id, so a goal whose title changes is updated in place instead of
            // being removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ProfileGoalsUiData,
            newItem: ProfileGoalsUiData
        ): Boolean {
            // Data-class equality compares all five fields, so a change in any one, such as
            // achievedText, rebinds the row.
            return newItem == oldItem
        }
    }
}
