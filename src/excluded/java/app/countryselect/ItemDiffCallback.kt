package app.countryselect

import adapters.ItemType
import adapters.ListItem
import adapters.MyCommunitiesUiItem
import app.feed.NotificationRow

import androidx.recyclerview.widget.DiffUtil

import app.chat9.ChatListItem
import app.chat9.ChatMessageItem
import app.chat9.ChatSystemItem
import app.chat9.InformationalContent
import app.chat9.InformationalMessage
import app.suggestions.SuggestionItem2
import app.checks.Checks
import app.comments.CommentUiData
import app.communities.CategoryCommunitiesUiItem
import app.communities.CategoryUiItem
import app.contacts.ContactDetails
import app.conversations.ConversationState
import app.country.CountryListItem
import app.country.ui.CountryListDefaults
import app.country.ui.CountryState
import app.errors.ErrorReporter
import app.feed.PlaceholderItem
import app.feed.SessionUI
import app.goals.ProfileGoalsUiData
import app.goals.add.AddGoalCommunityItem
import app.goals.ui.AchievedItemUiData
import app.goals.ui.UiItem
import app.goals.ui.UiItemType
import app.goals.ui.UserGoalsUiData
import adapters.MyHelpersUiData
import app.helpers.feed.HelpersFeedItemType
import app.helpers.feed.HelpersFeedItemTyped
import app.helpers.feed.ItemUI
import app.loyalty.progress.MilestonesUiData
import app.questionnaire.QuestionnaireOptionsUiData
import app.readcontent.ReviewEmptyRow
import app.readcontent.ReviewItemRow
import app.suggestions.SuggestionItem
import app.suggestions.Title
import insurance.InsuranceUiData
import journey.UpdateJourneyItem

import com.bralador.bralador.fragments.chat.conversations.ConversationUIData
import com.bralador.bralador.managers.server.chat.models.ReactionUser
import com.bralador.bralador.managers.server.users.models.CollegeInfo
import com.bralador.bralador.network.response.ContentPostLeanItem

// One callback for many lists; kind selects which list's items are compared
class ItemDiffCallback(val kind:Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Each kind casts to its own item type, so a list holding other types throws
     * ClassCastException. Any unlisted kind, including negative values, falls to the
     * CountryListItem branch.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when(kind) {
            0 -> {
                // If either side is DailyPracticeInfo, they match only when the new item is that
                // object too. For example, a header row against a country row gives false.
                // Returning early keeps the casts below from failing on the header.
                if (oldItem is DailyPracticeInfo || newItem is DailyPracticeInfo) {
                    return newItem == DailyPracticeInfo
                }
                oldItem as ChatThreadInfo
                newItem as ChatThreadInfo
                oldItem.country.id == newItem.country.id
            }

            1 -> {
                oldItem == newItem
            }

            2 -> {
                oldItem as ConversationUIData
                newItem as ConversationUIData
                // Full equality is also required, so any field change makes DiffUtil treat the row
                // as removed and reinserted rather than changed.
                oldItem.chatRoomId == newItem.chatRoomId && oldItem.equals(newItem)
            }

            3 -> {
                oldItem as ContactDetails
                newItem as ContactDetails
                oldItem.id == newItem.id
            }

            4 -> {
                oldItem as ConversationState
                newItem as ConversationState
                oldItem.id == newItem.id
            }

            5 -> {
                oldItem as NotificationRow
                newItem as NotificationRow
                oldItem.id == newItem.id
            }

            6 -> {
                oldItem as InsuranceUiData
                newItem as InsuranceUiData
                oldItem.id == newItem.id
            }

            7 -> {
                oldItem as ListItem
                newItem as ListItem
                // Rows whose types differ never match; only community rows compare ids.
                when (oldItem.type) {
                    ItemType.MY_COMMUNITIES -> {
                        when (newItem.type) {
                            ItemType.MY_COMMUNITIES -> {
                                (oldItem as MyCommunitiesUiItem).id == (newItem as MyCommunitiesUiItem).id
                            }
                            else -> false
                        }
                    }
                    ItemType.HEADER -> {
                        when (newItem.type) {
                            ItemType.HEADER -> true
                            else -> false
                        }
                    }
                    else -> {
                        ErrorReporter.noWhenBranchMatched()
                        false
                    }
                }
            }

            8 -> {
                oldItem as CategoryUiItem
                newItem as CategoryUiItem
                when (oldItem.type) {
                    app.communities.ItemType.HEADER -> {
                        // Header rows are not expected in this list; one is flagged and treated as
                        // different.
                        Checks.unexpected()
                        false
                    }
                    app.communities.ItemType.CATEGORY -> {
                        oldItem.title == newItem.title
                    }
                    else -> {
                        ErrorReporter.noWhenBranchMatched()
                        false
                    }
                }
            }

            9 -> {
                oldItem as CategoryCommunitiesUiItem
                newItem as CategoryCommunitiesUiItem
                oldItem.categoryId == newItem.categoryId
            }

            10 -> {
                oldItem as QuestionnaireOptionsUiData
                newItem as QuestionnaireOptionsUiData
                oldItem.optionId == newItem.optionId
            }

            11 -> {
                // This uses the same header rule as kind 0: CountryListDefaults matches only
                // itself, and checking it early avoids the CountryState casts.
                if (oldItem is CountryListDefaults || newItem is CountryListDefaults) {
                    return newItem == CountryListDefaults
                }

                oldItem as CountryState
                newItem as CountryState
                oldItem.country.id == newItem.country.id
            }

            12 -> {
                oldItem as UpdateJourneyItem
                newItem as UpdateJourneyItem
                oldItem.itemId == newItem.itemId
            }

            13 -> {
                oldItem as ContentPostLeanItem
                newItem as ContentPostLeanItem
                oldItem.id == newItem.id
            }

            14 -> {
                when {
                    // Any two Title rows count as the same item, and a title row never matches a
                    // suggestion.
                    oldItem is Title && newItem is Title -> {
                        true
                    }
                    oldItem is SuggestionItem && newItem is SuggestionItem -> {
                        oldItem.suggestion.id == newItem.suggestion.id
                    }
                    else -> {
                        false
                    }
                }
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

            17 -> {
                // A session matches only another session with the same sessionId, and a session
                // against any other row gives false. The placeholder matches any PlaceholderItem.
                // Any other old item is reported and treated as different.
                if (oldItem is SessionUI) {
                    if (newItem is SessionUI) {
                        return newItem.sessionId == oldItem.sessionId
                    }
                } else {
                    if (oldItem == PlaceholderItem) {
                        return newItem is PlaceholderItem
                    }
                    ErrorReporter.noWhenBranchMatched()
                }
                false
            }

            18 -> {
                oldItem as SuggestionItem2
                newItem as SuggestionItem2
                oldItem.suggestion.id == newItem.suggestion.id
            }

            19 -> {
                oldItem as MyHelpersUiData
                newItem as MyHelpersUiData
                oldItem.id == newItem.id
            }

            20 -> {
                when {
                    // Any two empty rows match, reviews match by review id, and mixed kinds give
                    // false.
                    oldItem is ReviewEmptyRow && newItem is ReviewEmptyRow -> {
                        true
                    }
                    oldItem is ReviewItemRow && newItem is ReviewItemRow -> {
                        oldItem.review.id == newItem.review.id
                    }
                    else -> false
                }
            }

            21 -> {
                oldItem as ProfileGoalsUiData
                newItem as ProfileGoalsUiData
                oldItem.id == newItem.id
            }

            22 -> {
                oldItem as UiItem
                newItem as UiItem
                when (oldItem.itemType) {
                    UiItemType.USER_GOALS -> {
                        when (newItem.itemType) {
                            UiItemType.USER_GOALS -> {
                                (oldItem as UserGoalsUiData).itemId == (newItem as UserGoalsUiData).itemId
                            }
                            else -> false
                        }
                    }
                    UiItemType.ACHIEVED -> {
                        when (newItem.itemType) {
                            UiItemType.ACHIEVED -> {
                                (oldItem as AchievedItemUiData).achievedCounter == (newItem as AchievedItemUiData).achievedCounter
                            }
                            else -> false
                        }
                    }
                    UiItemType.ADD_GOAL -> {
                        when (newItem.itemType) {
                            UiItemType.ADD_GOAL -> true
                            else -> false
                        }
                    }
                    else -> {
                        ErrorReporter.noWhenBranchMatched()
                        false
                    }
                }
            }

            23 -> {
                oldItem as CommentUiData
                newItem as CommentUiData
                oldItem.id == newItem.id
            }

            24 -> {
                oldItem as HelpersFeedItemTyped
                newItem as HelpersFeedItemTyped
                // Intro and last rows match any row of the same type; only ITEM rows compare ids.
                when (oldItem.itemType) {
                    HelpersFeedItemType.ITEM -> {
                        when (newItem.itemType) {
                            HelpersFeedItemType.ITEM -> {
                                (oldItem as ItemUI).itemId == (newItem as ItemUI).itemId
                            }
                            else -> false
                        }
                    }
                    HelpersFeedItemType.INTRO -> {
                        when (newItem.itemType) {
                            HelpersFeedItemType.INTRO -> {
                                true
                            }
                            else -> false
                        }
                    }
                    HelpersFeedItemType.LAST -> {
                        when (newItem.itemType) {
                            HelpersFeedItemType.LAST -> {
                                true
                            }
                            else -> false
                        }
                    }
                    else -> {
                        ErrorReporter.noWhenBranchMatched()
                        false
                    }
                }
            }

            25 -> {
                oldItem as AddGoalCommunityItem
                newItem as AddGoalCommunityItem
                oldItem.communityId == newItem.communityId
            }

            26 -> {
                oldItem as MilestonesUiData
                newItem as MilestonesUiData
                oldItem.title == newItem.title
            }

            27 -> {
                oldItem as ChatListItem
                newItem as ChatListItem
                oldItem.id == newItem.id
            }

            else -> {
                // Country list rows are keyed by title, not by an id.
                oldItem as CountryListItem
                newItem as CountryListItem
                oldItem.title == newItem.title
            }
        }
    }

    /**
     * DiffUtil asks this only for pairs that areItemsTheSame already matched, so the casts here
     * follow the same types.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when(kind) {
            0 -> {
                oldItem == newItem
            }

            1 -> {
                oldItem == newItem
            }

            2 -> {
                oldItem as ConversationUIData
                newItem as ConversationUIData
                oldItem.isSameAs(newItem)
            }

            3 -> {
                // The new item's equals decides the result.
                newItem.equals(oldItem)
            }

            4 -> {
                oldItem as ConversationState
                newItem as ConversationState

                // Only these fields decide whether a row is rebound, so changes to any other field
                // leave the shown row as it was.
                oldItem.title == newItem.title &&
                    oldItem.avatarUrl == newItem.avatarUrl &&
                    oldItem.state == newItem.state &&
                    oldItem.lastMessage == newItem.lastMessage &&
                    oldItem.unreadCount == newItem.unreadCount
            }

            5 -> {
                oldItem == newItem
            }

            6 -> {
                oldItem == newItem
            }

            7 -> {
                newItem.equals(oldItem)
            }

            8 -> {
                newItem.equals(oldItem)
            }

            9 -> {
                oldItem == newItem
            }

            10 -> {
                oldItem == newItem
            }

            11 -> {
                oldItem == newItem
            }

            12 -> {
                oldItem == newItem
            }

            13 -> {
                oldItem == newItem
            }

            14 -> {
                oldItem == newItem
            }

            15 -> {
                oldItem == newItem
            }

            16 -> {
                // Contents compare only the user id, which is the test areItemsTheSame already
                // passed, so matched reaction rows always count as unchanged.
                oldItem as ReactionUser
                newItem as ReactionUser
                oldItem.user.id == newItem.user.id
            }

            17 -> {
                oldItem == newItem
            }

            18 -> {
                oldItem == newItem
            }

            19 -> {
                newItem.equals(oldItem)
            }

            20 -> {
                oldItem == newItem
            }

            21 -> {
                newItem.equals(oldItem)
            }

            22 -> {
                newItem.equals(oldItem)
            }

            23 -> {
                newItem.equals(oldItem)
            }

            24 -> {
                newItem.equals(oldItem)
            }

            25 -> {
                newItem.equals(oldItem)
            }

            26 -> {
                oldItem == newItem
            }

            27 -> {
                oldItem as ChatListItem
                newItem as ChatListItem

                // Rows of different classes never have the same contents.
                val isSameType = if (oldItem::class.java == newItem::class.java) {
                    when (oldItem) {
                        is ChatMessageItem -> {
                            ((newItem as ChatMessageItem).message.reactionCountByType.heart ==
                                oldItem.message.reactionCountByType.heart) &&
                                newItem.message.equals(oldItem.message)
                        }
                        is ChatSystemItem -> {
                            (newItem as ChatSystemItem).content == oldItem.content
                        }
                        is InformationalMessage -> {
                            // Every informational message holds the same singleton content
                            InformationalContent == InformationalContent
                        }
                        else -> {
                            ErrorReporter.noWhenBranchMatched()
                            // This returns false from the whole method, skipping the id, selection
                            // and date checks.
                            return false
                        }
                    }
                } else false
                // A row counts as unchanged only when its id, selection state, date and
                // type-specific content all match.
                oldItem.id == newItem.id &&
                    (oldItem.isSelectable == newItem.isSelectable) &&
                    (oldItem.isSelected == newItem.isSelected) &&
                    (oldItem.date == newItem.date) &&
                    isSameType
            }

            else -> {
                newItem.equals(oldItem)
            }
        }
    }
}
