/*
 * One shared ActionEvent named btn_conversation_scr_convs_home, whose parameters map screen to
 * convs_home and go to ActionEvent unchanged.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class ConversationConvsHomeEvent extends ActionEvent {
    public static final ConversationConvsHomeEvent instance = new ConversationConvsHomeEvent("btn_conversation_scr_convs_home", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "convs_home")));

    public ConversationConvsHomeEvent(String name, LinkedHashMap parameters) {
        super(name, parameters);
    }
}
