/*
 * Reaction kinds, each holding the name string used in reaction lists and counter keys, plus
 * drawable ids for a full and an active icon. NONE is the fallback for unmatched names.
 */
package com.bralador.bralador.managers.server.chat.models;

import com.bralador.bralador.R;

public enum ReactionType {
    NONE("NONE",
            R.drawable.ic_user_avatar_circle_32,
            R.drawable.ic_user_avatar_circle_32),
    HEART("HEART",
            R.drawable.heart_circle,
            R.drawable.heart_active),
    LIGHT_BULB("LIGHT_BULB",
            R.drawable.bulb_circle,
            R.drawable.bulb_active),
    BEEN_THERE("BEEN_THERE",
            R.drawable.been_circle,
            R.drawable.been_active);
    private String reactionName;
    private int fullIcon;
    private int activeIcon;

    /**
     * reactionName must match the strings held in myReactions and the @SerializedName keys of
     * ReactionCountByType.
     */
    ReactionType(final String reactionName, final int fullIcon, int activeIcon) {
        this.reactionName = reactionName;
        this.fullIcon = fullIcon;
        this.activeIcon = activeIcon;
    }

    /**
     * Scans the constants for an exact name match; an unknown or null string returns NONE rather
     * than throwing.
     */
    public static ReactionType from(String mine) {
        for (ReactionType reactionType : ReactionType.values()) {
            if (reactionType.reactionName.equals(mine)) {
                return reactionType;
            }
        }
        return NONE;
    }

    public int getFullIcon() {
        return fullIcon;
    }

    public int getActiveIcon() {
        return activeIcon;
    }

    public String getReactionName() {
        return reactionName;
    }

    /**
     * Ignores the constant it is called on and maps only the argument, so any constant can look up
     * another's analytics name; NONE and null both give "none".
     */
    public String getAnalyticsName(ReactionType reactionType) {
        if (reactionType == HEART) {
            return "love";
        } else if (reactionType == LIGHT_BULB) {
            return "helpful";
        } else if (reactionType == BEEN_THERE) {
            return "been_there";
        } else {
            return "none";
        }
    }
}
