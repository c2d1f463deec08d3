/*
 * A lookup table for switching on CommunityAction: SHOW_COMMUNITIES maps to case 1, JOIN_COMMUNITY
 * to case 2, and any other constant to 0.
 */
package app.communities2;

import community3.CommunityAction;

public abstract class CommunityTypeSwitchMap {
    public static final int[] $SwitchMap$community3$CommunityAction;

    static {
        int[] ordinals = new int[CommunityAction.values().length];
        try {
            ordinals[CommunityAction.SHOW_COMMUNITIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CommunityAction.JOIN_COMMUNITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$community3$CommunityAction = ordinals;
    }
}
