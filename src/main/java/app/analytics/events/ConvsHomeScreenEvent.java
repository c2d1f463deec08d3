/*
 * One shared ActionEvent named scr_convs_home, with screen mapped to convs_home and passed
 * unchanged to ActionEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class ConvsHomeScreenEvent extends ActionEvent {
    public static final ConvsHomeScreenEvent instance = new ConvsHomeScreenEvent("scr_convs_home", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "convs_home")));

    public ConvsHomeScreenEvent(String name, LinkedHashMap parameters) {
        super(name, parameters);
    }
}
