/*
 * Holds one event, view_conv_gate_scr_private_chat, with params screen=private_chat;
 * PrivateChatEventBase forwards both and adds AnalyticsEventType.secondaryList.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ViewConvGatePrivateChat extends PrivateChatEventBase {
    public static final ViewConvGatePrivateChat INSTANCE = new ViewConvGatePrivateChat("view_conv_gate_scr_private_chat", MapsKt.linkedMapOf(new Pair<>("screen", "private_chat")));

    public ViewConvGatePrivateChat(String name, LinkedHashMap params) {
        super(name, params);
    }
}
