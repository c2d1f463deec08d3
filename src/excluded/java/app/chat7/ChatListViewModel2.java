/*
 * Builds the community chat list for a screen by feeding the session's community list and error
 * sources into items through ChatListCallback. That callback also moves resultData from IdleState
 * to ReadyState or to a failure payload.
 */
package app.chat7;

import androidx.lifecycle.p1_2;
import androidx.lifecycle.y0_2;
import androidx.lifecycle.MutableLiveData;
import app.chat6.ChatDependency;
import app.chat6.CommunityChatsSource;
import app.feature.SingleLiveEvent;
import app.recommendations.bar.FunctionObserver;
import util.date.DateFormatter;

public final class ChatListViewModel2 extends ScopedViewModel {
    public final ChatDependency session;
    /**
     * When true, ChatListCallback keeps only the first three items before the header.
     */
    public final boolean collapsed;
    public final DateFormatter analytics;
    public final y0_2 items;
    public final SingleLiveEvent events;

    public ChatListViewModel2(
            ChatDependency session,
            boolean collapsed,
            DateFormatter analytics) {

        this.session = session;
        this.collapsed = collapsed;
        this.analytics = analytics;
        this.items = new y0_2();
        this.events = new SingleLiveEvent();

        resultData.k(IdleState.INSTANCE);

        // The session must be a CommunityChatsSource; any other ChatDependency makes this cast
        // throw ClassCastException during construction.
        CommunityChatsSource source = (CommunityChatsSource) session;
        androidx.lifecycle.MutableLiveData communitiesLive = source.communitiesLiveData;
        FunctionObserver mapping1 = new FunctionObserver(new ChatListCallback(this, 0), 17);
        items.l(communitiesLive, mapping1);

        androidx.lifecycle.MutableLiveData errorsLive = source.errorLiveData;
        FunctionObserver mapping2 = new FunctionObserver(new ChatListCallback(this, 1), 17);
        items.l(errorsLive, mapping2);

        // ConverterFunction kind 0 maps a list to 8 when it has at most two items, and to 0
        // otherwise.
        p1_2.n(communitiesLive, new ConverterFunction(0));
    }
}
