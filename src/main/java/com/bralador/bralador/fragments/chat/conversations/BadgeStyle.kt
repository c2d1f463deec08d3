/*
 * Picks which badge style to show for a user. For a full User, the buddy-program flags come first:
 * isMyBuddy wins over isMyHelper, and the server badge decides only when neither flag is true.
 * LeanUser and plain strings map from the badge alone, so they never yield MY_BUDDY or MY_HELPER.
 * Any unmatched input gives null, which means no badge style.
 */
package com.bralador.bralador.fragments.chat.conversations

import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserBadge
import com.bralador.bralador.network.response.LeanUser

enum class BadgeStyle {
    SUPERVISOR,
    GUIDE,
    LEAD_HELPER,
    MY_HELPER,
    HELPER,
    MY_BUDDY,
    MENTOR, CEO,
    HELPER_TRAINEE,
    MODERATOR;

    companion object {

        @JvmStatic
        fun create(user: User?): BadgeStyle? {
            return when {

                user == null -> {
                    null
                }

                // This check runs before isMyHelper, so a user flagged as both gets MY_BUDDY; a
                // null buddyProgram counts as false.
                user.buddyProgram?.isMyBuddy == true -> {
                    MY_BUDDY
                }

                user.buddyProgram?.isMyHelper == true -> {
                    MY_HELPER
                }

                else -> {
                    getUserBadgeStyle(user.badge)
                }
            }
        }


        @JvmStatic
        fun createFromLeanUser(user: LeanUser?): BadgeStyle? {
            return user?.let { getUserBadgeStyle(it.badge) }
        }

        /**
         * Maps each listed UserBadge to the style with the same name; null or any other badge
         * value gives null.
         */
        private fun getUserBadgeStyle(badge: UserBadge?): BadgeStyle? {
            return when (badge) {
                UserBadge.HELPER -> {
                    HELPER
                }

                UserBadge.LEAD_HELPER -> {
                    LEAD_HELPER
                }

                UserBadge.GUIDE -> {
                    GUIDE
                }

                UserBadge.SUPERVISOR -> {
                    SUPERVISOR
                }

                UserBadge.MENTOR -> {
                    MENTOR
                }

                UserBadge.CEO -> {
                    CEO
                }

                UserBadge.HELPER_TRAINEE -> {
                    HELPER_TRAINEE
                }

                UserBadge.MODERATOR -> {
                    MODERATOR
                }

                else -> {
                    null
                }
            }
        }


        /**
         * The match is exact and case-sensitive, so for example "helper" or "MY_BUDDY" returns
         * null.
         */
        fun fromString(badge: String): BadgeStyle? {
            return when (badge) {
                "SUPERVISOR" -> {
                    SUPERVISOR
                }

                "MENTOR" -> {
                    MENTOR
                }

                "CEO" -> {
                    CEO
                }

                "GUIDE" -> {
                    GUIDE
                }

                "HELPER_TRAINE", "HELPER_TRAINEE" -> {
                    // Both the spelling without the final E and the full name map to this style.
                    HELPER_TRAINEE
                }

                "MODERATOR" -> {
                    MODERATOR
                }

                "LEAD_HELPER" -> {
                    LEAD_HELPER
                }

                "HELPER" -> {
                    HELPER
                }

                else -> {
                    null
                }
            }
        }
    }
}
