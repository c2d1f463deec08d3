/*
 * Holds one event, btn_block_scr_other_profile, created with null params and mask 6, both passed
 * unchanged to OtherProfileEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class BlockOtherProfileButton extends OtherProfileEvent {
    public static final BlockOtherProfileButton INSTANCE = new BlockOtherProfileButton("btn_block_scr_other_profile", null, 6);

    public BlockOtherProfileButton(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
