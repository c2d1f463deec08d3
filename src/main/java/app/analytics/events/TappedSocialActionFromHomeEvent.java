/*
 * Home-screen event btn_action_social_feed_card_scr_home that carries an index. Equality, hash and
 * toString depend only on that index.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;


public final class TappedSocialActionFromHomeEvent extends HomeEvent {
    public final int index;

    /**
     * Static so the map exists before super runs; for example, index 2 yields screen=home,
     * index="2".
     */
    private static Map parametersFor(int index) {
        Map parameters = kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "home"));
        parameters.put("index", String.valueOf(index));
        return parameters;
    }

    public TappedSocialActionFromHomeEvent(int index) {
        // Mask 4 has bit 2 clear, so HomeEvent keeps this map; with bit 2 set, the index would be
        // dropped in favour of an empty map.
        super(parametersFor(index), "btn_action_social_feed_card_scr_home", 4);
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TappedSocialActionFromHomeEvent)) {
            return false;
        }
        return this.index == ((TappedSocialActionFromHomeEvent) other).index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return "TappedSocialActionBtnFromHomeScreen(index=" + this.index + ")";
    }
}
