// Not compiled: ItemDiffCallback's kinds other than 1, 2, 6, 11, 13, 15, 16, 19, 21, 23, 25, 26 (and its fallback branches), as they stood, moved verbatim
// out of app/countryselect/ItemDiffCallback.kt. Their item types belong to lists that wait; the built callback throws for them.

import adapters.ItemType
import app.country.CountryListItem
import adapters.ListItem
import adapters.MyCommunitiesUiItem
import app.feed.NotificationRow
import app.chat9.ChatListItem
import app.chat9.ChatMessageItem
import app.chat9.ChatSystemItem
import app.chat9.InformationalContent
import app.chat9.InformationalMessage
import app.suggestions.SuggestionItem2
import app.checks.Checks
import app.communities.CategoryCommunitiesUiItem
import app.communities.CategoryUiItem
import app.contacts.ContactDetails
import app.conversations.ConversationState
import app.errors.ErrorReporter
import app.feed.PlaceholderItem
import app.feed.SessionUI
import app.goals.ui.AchievedItemUiData
import app.goals.ui.UiItem
import app.goals.ui.UiItemType
import app.goals.ui.UserGoalsUiData
import app.helpers.feed.HelpersFeedItemType
import app.helpers.feed.HelpersFeedItemTyped
import app.helpers.feed.ItemUI
import app.questionnaire.QuestionnaireOptionsUiData
import app.readcontent.ReviewEmptyRow
import app.readcontent.ReviewItemRow
import app.suggestions.SuggestionItem
import app.suggestions.Title
import journey.UpdateJourneyItem

    // areItemsTheSame:
            0 -> {
                // If either side is DailyPracticeInfo, they match only when both are that object.
                // For example, a header row against a country row gives false.
                // Returning early keeps the casts below from failing on the header.
                if (oldItem is DailyPracticeInfo || newItem is DailyPracticeInfo) {
                    return oldItem is DailyPracticeInfo && newItem is DailyPracticeInfo
                }
                oldItem as ChatThreadInfo
                newItem as ChatThreadInfo
                // Country rows pair by country.id, so other thread fields can change while the row
                // keeps its place and is only rebound.
                oldItem.country.id == newItem.country.id
            }

            3 -> {
                oldItem as ContactDetails
                newItem as ContactDetails
                // Contacts pair by id; their content check uses equals.
                oldItem.id == newItem.id
            }

            4 -> {
                oldItem as ConversationState
                newItem as ConversationState
                // Conversations pair by id; content compares only five chosen fields.
                oldItem.id == newItem.id
            }

            5 -> {
                oldItem as NotificationRow
                newItem as NotificationRow
                oldItem.id == newItem.id
            }

            7 -> {
                oldItem as ListItem
                newItem as ListItem
                // oldItem.type chooses the rule and newItem.type must then match it:
                // MY_COMMUNITIES rows pair by id, with casts that rest on that type, while any
                // HEADER pairs with any other HEADER, so a header against a community gives false.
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
                        // Any other ItemType is reported and treated as a different item.
                        ErrorReporter.noWhenBranchMatched()
                        false
                    }
                }
            }

            8 -> {
                oldItem as CategoryUiItem
                newItem as CategoryUiItem
                // Only oldItem.type is switched on: a HEADER is flagged through Checks.unexpected
                // and counts as different, and a CATEGORY compares titles with newItem whatever
                // its type.
                when (oldItem.type) {
                    app.communities.ItemType.HEADER -> {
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
                // Category community rows pair by categoryId.
                oldItem.categoryId == newItem.categoryId
            }

            10 -> {
                oldItem as QuestionnaireOptionsUiData
                newItem as QuestionnaireOptionsUiData
                // Questionnaire options pair by optionId.
                oldItem.optionId == newItem.optionId
            }

            12 -> {
                oldItem as UpdateJourneyItem
                newItem as UpdateJourneyItem
                // Journey items pair by itemId.
                oldItem.itemId == newItem.itemId
            }

            14 -> {
                // Type checks replace casts here, so a mixed pair gives false instead of throwing;
                // any two Title items count as the same row, and suggestions pair by
                // suggestion.id.
                when {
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

            17 -> {
                // Two SessionUI items pair by sessionId, and a PlaceholderItem pairs with any
                // PlaceholderItem. For example, a SessionUI against a PlaceholderItem falls
                // through to false without a report, while an old item of neither type is reported
                // and then gives false.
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
                // SuggestionItem2 rows pair by suggestion.id.
                oldItem.suggestion.id == newItem.suggestion.id
            }

            20 -> {
                when {
                    // Mixed pairs give false rather than throwing; any two ReviewEmptyRow items
                    // match, and reviews pair by review.id.
                    oldItem is ReviewEmptyRow && newItem is ReviewEmptyRow -> {
                        true
                    }
                    oldItem is ReviewItemRow && newItem is ReviewItemRow -> {
                        oldItem.review.id == newItem.review.id
                    }
                    else -> false
                }
            }

            22 -> {
                oldItem as UiItem
                newItem as UiItem
                // Each itemType pairs only with the same itemType, and the casts rest on that
                // match: USER_GOALS by itemId, ACHIEVED by achievedCounter, ADD_GOAL always. For
                // example, ACHIEVED items with counters 3 and 4 are different rows, so a counter
                // change shows as a removal plus an insertion.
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

            24 -> {
                oldItem as HelpersFeedItemTyped
                newItem as HelpersFeedItemTyped
                // ITEM rows pair by itemId, INTRO and LAST rows match any row of the same type,
                // and a type mismatch gives false.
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
                        // An unknown type is reported and counted as a different item.
                        ErrorReporter.noWhenBranchMatched()
                        false
                    }
                }
            }

            27 -> {
                oldItem as ChatListItem
                newItem as ChatListItem
                // Chat list rows pair by id whatever their subclass.
                oldItem.id == newItem.id
            }

            else -> {
                // Each kind with no branch of its own lands here and casts to CountryListItem,
                // pairing by title, so a list of other types throws ClassCastException instead of
                // being reported.
                oldItem as CountryListItem
                newItem as CountryListItem
                oldItem.title == newItem.title
            }
    // areContentsTheSame:
            0 -> {
                // Two DailyPracticeInfo items are always equal; a country row is rebound whenever
                // ChatThreadInfo.equals says it changed.
                oldItem == newItem
            }

            3 -> {
                // Neither item is null, so this gives the same result as oldItem == newItem when
                // equals is symmetric; only the side whose equals runs differs.
                newItem.equals(oldItem)
            }

            4 -> {
                oldItem as ConversationState
                newItem as ConversationState

                // Only these fields count, so a change in any other ConversationState field leaves
                // the row unbound.
                oldItem.title == newItem.title &&
                    oldItem.avatarUrl == newItem.avatarUrl &&
                    oldItem.state == newItem.state &&
                    oldItem.lastMessage == newItem.lastMessage &&
                    oldItem.unreadCount == newItem.unreadCount
            }

            5 -> {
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

            12 -> {
                oldItem == newItem
            }

            14 -> {
                oldItem == newItem
            }

            17 -> {
                oldItem == newItem
            }

            18 -> {
                oldItem == newItem
            }

            20 -> {
                oldItem == newItem
            }

            22 -> {
                newItem.equals(oldItem)
            }

            24 -> {
                newItem.equals(oldItem)
            }

            27 -> {
                oldItem as ChatListItem
                newItem as ChatListItem

                // isSameType needs both items to share a runtime class and pass that class's
                // check. A class mismatch gives false without a report, while an unknown class
                // found on both sides is reported and returns false at once.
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
                            return false
                        }
                    }
                } else false
                // Beyond isSameType, id, selection state and date must all match, so toggling
                // isSelected on one message rebinds only that row.
                oldItem.id == newItem.id &&
                    (oldItem.isSelectable == newItem.isSelectable) &&
                    (oldItem.isSelected == newItem.isSelected) &&
                    (oldItem.date == newItem.date) &&
                    isSameType
            }

            else -> {
                // Kinds without a branch fall back to equals.
                newItem.equals(oldItem)
            }
