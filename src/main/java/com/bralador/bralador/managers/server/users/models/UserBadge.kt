/*
 * Lists the badges a user can carry and maps each badge to its display resources. Gson matches the
 * JSON strings named in @SerializedName, and five getters turn a badge into an avatar color
 * resource, a name string resource and three Compose colors. Each getter is an exhaustive when
 * over all eight constants, so a new constant will not compile until every getter has a branch for
 * it.
 */
package com.bralador.bralador.managers.server.users.models

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.google.gson.annotations.SerializedName
import com.bralador.bralador.R
import theme.BadgeColors

enum class UserBadge {
    @SerializedName("HELPER")
    HELPER,

    @SerializedName("LEAD_HELPER")
    LEAD_HELPER,

    @SerializedName("MODERATOR")
    MODERATOR,

    @SerializedName("GUIDE")
    GUIDE,

    @SerializedName("SUPERVISOR")
    SUPERVISOR,

    @SerializedName("MENTOR")
    MENTOR,

    @SerializedName("CEO")
    CEO,

    @SerializedName("HELPER_TRAINEE")
    HELPER_TRAINEE,
    /**
     * The semicolon ends the constant list, which Kotlin requires before an enum can declare
     * members.
     */
    ;

    /**
     * The annotation targets the getter, so lint treats the returned Int as a color resource id.
     */
    @get:ColorRes
    val avatarBackgroundColorRes: Int
        get() =
            when (this) {
                // The three helper badges share one avatar color, and among these getters only
                // their name strings differ.
                HELPER, LEAD_HELPER, HELPER_TRAINEE -> R.color.avatar_bg_color_helper
                MODERATOR -> R.color.avatar_bg_color_moderator
                GUIDE -> R.color.avatar_bg_color_guide
                SUPERVISOR -> R.color.avatar_bg_color_supervisor
                MENTOR -> R.color.avatar_bg_color_mentor
                CEO -> R.color.avatar_bg_color_ceo
            }

    @get:StringRes
    val badgeNameStringRes: Int
        get() =
            when (this) {
                // HELPER, LEAD_HELPER and HELPER_TRAINEE each get their own string here, unlike in
                // every color getter.
                HELPER -> R.string.buddy_helper_conversations_tag_helper
                LEAD_HELPER -> R.string.buddy_helper_tag_lead_helper
                HELPER_TRAINEE -> R.string.buddy_helper_tag_trainee_helper
                MODERATOR -> R.string.buddy_helper_tag_moderator
                GUIDE -> R.string.caps_guide
                SUPERVISOR -> R.string.caps_supervisor
                MENTOR -> R.string.tag_mentor
                CEO -> R.string.caps_ceo
            }

    /**
     * These Compose Color values come from BadgeColors and mirror the resource-id getter for code
     * that works with Color directly rather than with resource lookups.
     */
    val badgeTextColorCompose: Color
        get() =
            when (this) {
                HELPER, LEAD_HELPER, HELPER_TRAINEE -> BadgeColors.badgeTextHelper
                MODERATOR -> BadgeColors.badgeTextModerator
                GUIDE -> BadgeColors.badgeTextGuide
                SUPERVISOR -> BadgeColors.badgeTextSupervisor
                MENTOR -> BadgeColors.badgeTextMentor
                CEO -> BadgeColors.badgeTextCeo
            }

    val badgeBackgroundColorCompose: Color
        get() =
            when (this) {
                HELPER, LEAD_HELPER, HELPER_TRAINEE -> BadgeColors.badgeBgHelper
                MODERATOR -> BadgeColors.badgeBgModerator
                GUIDE -> BadgeColors.badgeBgGuide
                SUPERVISOR -> BadgeColors.badgeBgSupervisor
                MENTOR -> BadgeColors.badgeBgMentor
                CEO -> BadgeColors.badgeBgCeo
            }

    val avatarBackgroundColorCompose: Color
        get() =
            when (this) {
                HELPER, LEAD_HELPER, HELPER_TRAINEE -> BadgeColors.avatarBgHelper
                MODERATOR -> BadgeColors.avatarBgModerator
                GUIDE -> BadgeColors.avatarBgGuide
                SUPERVISOR -> BadgeColors.avatarBgSupervisor
                MENTOR -> BadgeColors.avatarBgMentor
                CEO -> BadgeColors.avatarBgCeo
            }
}
