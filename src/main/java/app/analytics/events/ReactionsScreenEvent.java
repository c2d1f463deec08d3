/*
 * One shared event scr_reactions with screen set to reactions; its parent adds
 * AnalyticsEventType.secondaryList as the type list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class ReactionsScreenEvent extends AbstractReactionsEvent {
    public static final ReactionsScreenEvent instance = new ReactionsScreenEvent("scr_reactions", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "reactions")));

    public ReactionsScreenEvent(String name, LinkedHashMap parameters) {
        super(name, parameters);
    }
}
