/*
 * Finishes a follow or unfollow request on a chat thread once the server answers, with kind
 * picking the direction: 0 follows and any other value unfollows. Both paths set isFollowing on
 * the view model's thread, push the returned ChatThread to the message helper, log one analytics
 * event and invalidate the options menu.
 */
package app.callbacks4;

import com.bralador.bralador.activities.ChatThreadActivity;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;

import analytics.AnalyticsManager;
import analytics.EventSink;
import app.analytics.events.FollowThreadChatButtonEvent;
import app.analytics.events.UnfollowThreadButton;

import app.chat.BaseRequestCallback;

import app.chat7.ChatRoomWorkerViewModel;

public final class ChatThreadUpdateHandler extends BaseRequestCallback {
    public final int kind;
    public final ChatThreadActivity activity;

    public ChatThreadUpdateHandler(ChatThreadActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be a ChatThread, or the cast throws ClassCastException before any state
                // changes.
                ChatThread result = (ChatThread) obj;
                ChatThreadActivity activity = this.activity;
                ChatThread thread = ((ChatRoomWorkerViewModel) activity.getChatViewModel()).thread;
                // If the view model has no thread loaded, only the flag is skipped; the helper,
                // event and menu steps still run.
                if (thread != null) {
                    thread.isFollowing = true;
                }

                activity.getMessageHelper().updateThread(result);

                // The sink is cast to AnalyticsManager, so any other EventSink type throws here
                // after the thread was already updated.
                EventSink eventSink = activity.getEventSender();
                FollowThreadChatButtonEvent event = FollowThreadChatButtonEvent.INSTANCE;
                ((AnalyticsManager) eventSink).logEventWithProperties(event);

                // Invalidating the options menu makes the activity's menu callbacks run again.
                activity.invalidateOptionsMenu();
                return;
            // Same steps as case 0, but with isFollowing false and the unfollow event.
            default:
                ChatThread result2 = (ChatThread) obj;
                ChatThreadActivity activity2 = this.activity;
                ChatThread thread2 = ((ChatRoomWorkerViewModel) activity2.getChatViewModel()).thread;
                if (thread2 != null) {
                    thread2.isFollowing = false;
                }

                activity2.getMessageHelper().updateThread(result2);

                EventSink eventSink2 = activity2.getEventSender();
                UnfollowThreadButton event2 = UnfollowThreadButton.INSTANCE;
                ((AnalyticsManager) eventSink2).logEventWithProperties(event2);

                activity2.invalidateOptionsMenu();
                return;
        }
    }
}
