/*
 * Translates ReactionType constants into the small fixed case numbers 1 to 3 for switch
 * statements, by indexing a table with the constant's ordinal. The table is filled once when the
 * class is initialised.
 */
package app.chat6;

import com.bralador.bralador.managers.server.chat.models.ReactionType;

/**
 * Switch map from ReactionType ordinals to case labels.
 */
public abstract class ReactionTypeMapping
{
    public static final int[] $SwitchMap$com$bralador$bralador$managers$server$chat$models$ReactionType;

    static {
        // Sized to the full enum, so ordinals not assigned below stay 0 and match no case.
        int[] map = new int[ReactionType.values().length];
        // If the ReactionType loaded at run time lacks this constant, NoSuchFieldError is
        // swallowed and that slot stays 0 instead of breaking class initialisation.
        try {
            map[ReactionType.HEART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ReactionType.BEEN_THERE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ReactionType.LIGHT_BULB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bralador$bralador$managers$server$chat$models$ReactionType = map;
    }
}
