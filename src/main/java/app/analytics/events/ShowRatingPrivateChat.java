/*
 * Holds one event, show_rating_scr_private_chat, with params screen=private_chat;
 * PrivateChatEventBase forwards both and adds AnalyticsEventType.secondaryList.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ShowRatingPrivateChat extends PrivateChatEventBase {
    public static final ShowRatingPrivateChat INSTANCE = new ShowRatingPrivateChat("show_rating_scr_private_chat", MapsKt.linkedMapOf(new Pair<>("screen", "private_chat")));

    public ShowRatingPrivateChat(String name, LinkedHashMap params) {
        super(name, params);
    }
}
