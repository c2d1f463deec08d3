/*
 * Shows a goals list in a RecyclerView that mixes three row kinds: goal rows, an add-goal button
 * and a row of achieved goals. Lists arrive through notifyChanges and go to an AsyncListDiffer,
 * which works out the changes off the main thread and then updates the adapter. Each element's
 * type field picks its view type. From that, onCreateViewHolder makes the matching holder and
 * attaches one of the three constructor callbacks, and onBindViewHolder casts the element and
 * binds it. The nested diff callback decides which old and new elements count as the same row.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.home

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupOption
import com.bralador.bralador.utils.inflate
import com.bralador.bralador.utils.setSafeOnClickListener
import kotlinx.parcelize.Parcelize

class UserGoalsAdapterImpl(
    private val clickGoalListener: (UserGoalsUiData) -> Any,
    private val clickGoalsAchievedListener: () -> Any,
    private val clickAddGoalListener: () -> Any
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), UserGoalsAdapter {

    /**
     * Item count, view types, binding and clicks all read from currentList, so they all see the
     * same snapshot.
     */
    private val asyncListDiffer = AsyncListDiffer(this, GoalsUiDiffUtilCallback())

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (UserGoalsAdapter.ItemType.valueOf(viewType)) {
        // The position is read when the click happens, not when the holder is created, so a
        // recycled holder reports its current element. NO_POSITION, for example during a removal
        // animation, is ignored.
        UserGoalsAdapter.ItemType.ITEM -> UserGoalsViewHolder(parent.inflate(R.layout.list_item_user_goals))
            .apply { itemView.setSafeOnClickListener { adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { clickGoalListener(asyncListDiffer.currentList[it] as UserGoalsUiData) } } }
        UserGoalsAdapter.ItemType.ADD_GOAL -> ButtonAddNewViewHolder(parent.inflate(R.layout.list_item_user_goals_add_goal))
            .apply { itemView.setSafeOnClickListener { clickAddGoalListener() } }
        UserGoalsAdapter.ItemType.ACHIEVED_ITEM -> UserGoalsAchievedViewHolders(parent.inflate(R.layout.list_item_user_goals_achived))
            .apply { itemView.setSafeOnClickListener { clickGoalsAchievedListener() } }
    }

    /**
     * Each cast relies on getItemViewType having returned the type of this same element, so the
     * holder created for it is the matching class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (asyncListDiffer.currentList[position].type) {
            UserGoalsAdapter.ItemType.ITEM -> (holder as UserGoalsViewHolder).bind(asyncListDiffer.currentList[position] as UserGoalsUiData)
            UserGoalsAdapter.ItemType.ADD_GOAL -> (holder as ButtonAddNewViewHolder).bind()
            UserGoalsAdapter.ItemType.ACHIEVED_ITEM -> (holder as UserGoalsAchievedViewHolders).bind(asyncListDiffer.currentList[position] as UserGoalsAchievedViewHolders.UserGoalsAchievedUiData)
            else -> Unit
        }
    }

    override fun getItemCount() = asyncListDiffer.currentList.size

    /**
     * The type's intValue must convert back through ItemType.valueOf in onCreateViewHolder, or the
     * wrong holder is created.
     */
    override fun getItemViewType(position: Int) = asyncListDiffer.currentList[position].type.intValue

    override fun notifyChanges(data: List<UserGoalsAdapterImpl.UserGoalsUi>) {
        // A list submitted while an earlier diff is still running replaces that earlier list, and
        // only the latest list is applied.
        asyncListDiffer.submitList(data)
    }

    interface UserGoalsUi {
        val type: UserGoalsAdapter.ItemType
    }

    /**
     * data class equality compares only these five constructor fields, and areContentsTheSame
     * relies on it, so a change to any of them rebinds the row.
     */
    @Parcelize
    data class UserGoalsUiData(
        val id: String,
        val title: String,
        val completionState: GoalCheckupOption,
        val achievedText: String?,
        val newItemsCounter: Int
    ) : UserGoalsUi, Parcelable {
        /**
         * Declared in the body rather than the constructor, so it is left out of equals and of the
         * parcel.
         */
        override val type = UserGoalsAdapter.ItemType.ITEM
    }

    /**
     * Being a single object, the button always equals itself, so the diff never rebinds it.
     */
    object UserGoalsUiButton : UserGoalsUi {
        override val type = UserGoalsAdapter.ItemType.ADD_GOAL
    }

    class UserGoalsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var data: UserGoalsUiData? = null

        fun bind(data: UserGoalsUiData) {
            this.data = data
            setTitle(data)
        }

        private fun setTitle(data: UserGoalsUiData) {
            val itemTitle = itemView.findViewById<TextView>(R.id.liugTitle)
            val itemNewItems = itemView.findViewById<TextView>(R.id.liugNewItems)
            val itemProgressBar = itemView.findViewById<ProgressBar>(R.id.liugProgressBar)
            val chevron = itemView.findViewById<ImageView>(R.id.liugChevron)

            // Achieved goals ignore newItemsCounter, hide both the progress bar and the count, and
            // show an edit icon instead of the chevron.
            when (data.completionState) {
                GoalCheckupOption.ACHIEVED -> {
                    val title = itemView.context.resources.getString(R.string.item_goals_title_achieved).run { String.format(this, data.title) }
                    itemTitle.text = title
                    itemProgressBar.visibility = View.GONE
                    itemNewItems.visibility = View.GONE
                    chevron.setImageResource(R.drawable.ic_edit_menu_gray)
                }
                else -> {
                    val title = itemView.context.resources.getString(R.string.item_goals_title).run { String.format(this, data.title) }
                    itemTitle.text = title
                    chevron.setImageResource(R.drawable.ic_chevron_right)
                    // A positive counter is checked first. For example, 2 shows the count text, -1
                    // hides everything, and 0 or -5 shows the progress bar.
                    when {
                        data.newItemsCounter > 0 -> {
                            // The counter is put into the string resource as its format argument,
                            // so a value of 3 appears inside the localized text.
                            val achievedText = itemTitle.context.getString(R.string.goals_checkup_new_items_count, data.newItemsCounter).run { String.format(this) }
                            itemNewItems.text = achievedText
                            itemNewItems.visibility = View.VISIBLE
                            itemProgressBar.visibility = View.GONE
                        }
                        // -1 hides both the progress bar and the count. Any other value not above
                        // zero hides the count and shows the progress bar.
                        data.newItemsCounter == -1 -> {
                            itemProgressBar.visibility = View.GONE
                            itemNewItems.visibility = View.GONE
                        }
                        else -> {
                            itemNewItems.visibility = View.GONE
                            itemProgressBar.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    class ButtonAddNewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind() {}
    }

    class GoalsUiDiffUtilCallback : DiffUtil.ItemCallback<UserGoalsUi>() {
        /**
         * A change of type always counts as a different item. Goal rows match by id, so a goal
         * whose title changes is updated in place. Achieved rows match by achievedCounter, so a
         * change from 2 to 3 counts as one row removed and another inserted.
         */
        override fun areItemsTheSame(oldItem: UserGoalsUi, newItem: UserGoalsUi) = when (oldItem.type) {
            UserGoalsAdapter.ItemType.ITEM -> if (newItem.type != UserGoalsAdapter.ItemType.ITEM) {
                false
            } else {
                (oldItem as UserGoalsUiData).id == (newItem as UserGoalsUiData).id
            }
            UserGoalsAdapter.ItemType.ACHIEVED_ITEM -> if (newItem.type != UserGoalsAdapter.ItemType.ACHIEVED_ITEM) {
                false
            } else {
                (oldItem as UserGoalsAchievedViewHolders.UserGoalsAchievedUiData).achievedCounter == (newItem as UserGoalsAchievedViewHolders.UserGoalsAchievedUiData).achievedCounter
            }
            UserGoalsAdapter.ItemType.ADD_GOAL -> if (newItem.type != UserGoalsAdapter.ItemType.ADD_GOAL) {
                false
            } else {
                true
            }
        }

        /**
         * Delegates to equals, which is structural for UserGoalsUiData and identity for the button
         * object.
         */
        override fun areContentsTheSame(oldItem: UserGoalsUi, newItem: UserGoalsUi) = newItem == oldItem
    }
}
