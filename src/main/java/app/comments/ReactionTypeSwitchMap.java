package app.comments;

import com.bralador.bralador.managers.server.chat.models.ReactionType;

public abstract class ReactionTypeSwitchMap {
    // Case index of each reaction type, looked up by ordinal in switches over ReactionType
    public static final int[] reactionTypeOrdinals;

    static {
        // Sized by the enum. Unmapped ordinals stay 0, which selects the default case.
        int[] map = new int[ReactionType.values().length];
        // A constant missing at runtime is skipped, leaving its slot at 0.
        try {
            map[ReactionType.HEART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ReactionType.LIGHT_BULB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        reactionTypeOrdinals = map;
    }
}
