/*
 * Provides one shared event named btn_all_reactions_scr_group_chat with params screen=group_chat
 * and mask 4. The constructor forwards name, params and mask unchanged to GroupChatEventBase.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AllReactionsGroupChatButtonEvent extends GroupChatEventBase {
    public static final AllReactionsGroupChatButtonEvent INSTANCE = new AllReactionsGroupChatButtonEvent("btn_all_reactions_scr_group_chat", MapsKt.linkedMapOf(new Pair("screen", "group_chat")), 4);

    public AllReactionsGroupChatButtonEvent(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
