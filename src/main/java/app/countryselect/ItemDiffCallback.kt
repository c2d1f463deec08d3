/*
 * Compares list items for DiffUtil, with a kind fixed at construction choosing the item type and
 * rules for every call. DiffUtil calls areItemsTheSame to pair old and new items, and only for a
 * pair calls areContentsTheSame to decide whether the row must be rebound, so both methods branch
 * on the same kinds. Most kinds cast both items to one type, and a kind with no branch throws
 * IllegalStateException from either method.
 */
package app.countryselect

import androidx.recyclerview.widget.DiffUtil

import app.comments.CommentUiData
import app.country.ui.CountryListDefaults
import app.country.ui.CountryState
import app.goals.ProfileGoalsUiData
import app.goals.add.AddGoalCommunityItem
import adapters.MyHelpersUiData
import app.loyalty.progress.MilestonesUiData
import insurance.InsuranceUiData

import com.bralador.bralador.fragments.chat.conversations.ConversationUIData
import com.bralador.bralador.managers.server.chat.models.ReactionUser
import com.bralador.bralador.managers.server.users.models.CollegeInfo
import com.bralador.bralador.network.response.ContentPostLeanItem

// One callback for many lists; kind selects which list's items are compared
class ItemDiffCallback(val kind:Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Each kind casts to its own item type, so a list holding other types throws
     * ClassCastException. A kind not built here throws.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when(kind) {
            // Identity here is equals, so any pair it finds also passes the same content check
            // below.
            1 -> {
                oldItem == newItem
            }

            2 -> {
                oldItem as ConversationUIData
                newItem as ConversationUIData
                oldItem.chatRoomId == newItem.chatRoomId
            }

            6 -> {
                oldItem as InsuranceUiData
                newItem as InsuranceUiData
                oldItem.id == newItem.id
            }

            11 -> {
                // Checked before the casts: two CountryListDefaults items match, and one against
                // any other item gives false, so a mixed pair never reaches the CountryState
                // casts.
                if (oldItem is CountryListDefaults || newItem is CountryListDefaults) {
                    return oldItem is CountryListDefaults && newItem is CountryListDefaults
                }

                oldItem as CountryState
                newItem as CountryState
                // A country's identity is its code (CountryInfo has no id).
                oldItem.country.code == newItem.country.code
            }

            13 -> {
                oldItem as ContentPostLeanItem
                newItem as ContentPostLeanItem
                oldItem.id == newItem.id
            }

            15 -> {
                oldItem as CollegeInfo
                newItem as CollegeInfo
                oldItem.id == newItem.id
            }

            16 -> {
                oldItem as ReactionUser
                newItem as ReactionUser
                oldItem.user.id == newItem.user.id
            }

            19 -> {
                oldItem as MyHelpersUiData
                newItem as MyHelpersUiData
                oldItem.id == newItem.id
            }

            21 -> {
                oldItem as ProfileGoalsUiData
                newItem as ProfileGoalsUiData
                oldItem.id == newItem.id
            }

            23 -> {
                oldItem as CommentUiData
                newItem as CommentUiData
                oldItem.id == newItem.id
            }

            25 -> {
                oldItem as AddGoalCommunityItem
                newItem as AddGoalCommunityItem
                oldItem.communityId == newItem.communityId
            }

            26 -> {
                oldItem as MilestonesUiData
                newItem as MilestonesUiData
                // Milestones pair by title, so a renamed milestone shows as a removal plus an
                // insertion rather than a change.
                oldItem.title == newItem.title
            }

            // The other kinds wait in ItemDiffCallbackWaitingBranches.kt (their item types are not built).
            else -> throw IllegalStateException("ItemDiffCallback kind $kind is not built")
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when(kind) {
            1 -> {
                oldItem == newItem
            }

            2 -> {
                oldItem as ConversationUIData
                newItem as ConversationUIData
                // Content goes through ConversationUIData.isSameAs rather than equals.
                oldItem.isSameAs(newItem)
            }

            6 -> {
                oldItem == newItem
            }

            11 -> {
                oldItem == newItem
            }

            13 -> {
                oldItem == newItem
            }

            15 -> {
                oldItem == newItem
            }

            16 -> {
                oldItem as ReactionUser
                newItem as ReactionUser
                // Repeats the identity check, so every paired reaction counts as unchanged and is
                // never rebound, whatever else differs.
                oldItem.user.id == newItem.user.id
            }

            19 -> {
                // Neither item is null, so this matches oldItem == newItem when equals is
                // symmetric.
                newItem.equals(oldItem)
            }

            21 -> {
                newItem.equals(oldItem)
            }

            23 -> {
                newItem.equals(oldItem)
            }

            25 -> {
                newItem.equals(oldItem)
            }

            26 -> {
                oldItem == newItem
            }

            // The other kinds wait in ItemDiffCallbackWaitingBranches.kt (their item types are not built).
            else -> throw IllegalStateException("ItemDiffCallback kind $kind is not built")
        }
    }
}
