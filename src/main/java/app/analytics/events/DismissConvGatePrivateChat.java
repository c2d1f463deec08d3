/*
 * Holds one event, dismiss_conv_gate_scr_private_chat, with params screen=private_chat;
 * PrivateChatEventBase passes both on and adds AnalyticsEventType.secondaryList.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DismissConvGatePrivateChat extends PrivateChatEventBase {
    public static final DismissConvGatePrivateChat INSTANCE = new DismissConvGatePrivateChat("dismiss_conv_gate_scr_private_chat", MapsKt.linkedMapOf(new Pair<>("screen", "private_chat")));

    public DismissConvGatePrivateChat(String name, LinkedHashMap params) {
        super(name, params);
    }
}
