/*
 * Handles two clicks for PersonalChatJoinFragment, chosen by type: 0 logs PrivateChatAcceptClicked
 * and launches ChatSetupCoroutine, and any other value logs PrivateChatRejectClicked and launches
 * ChatRoomSetupLambda. Both branches build their event from the view model's draftText and
 * lastSentText, then start the coroutine in that view model's scope with a ChatErrorHandler
 * attached.
 */
package app.chat9;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsManager;
import analytics.EventSink;
import app.analytics.events.PrivateChatAcceptClicked;
import app.analytics.events.PrivateChatRejectClicked;
import app.chat7.ChatErrorHandler;
import app.chat7.ChatRoomSetupLambda;
import app.chat7.ChatSetupCoroutine;
import app.chat7.ChatViewModel;
import app.chat7.ViewStateObserver;

import com.bralador.bralador.fragments.chat.chatroom.personal.PersonalChatJoinFragment;

import coroutines.CoroutineLauncher;

import delegates.LazyHolder;

public final class PersonalChatJoinClickListener implements View.OnClickListener {
    public final int type;
    public final PersonalChatJoinFragment fragment;

    public PersonalChatJoinClickListener(PersonalChatJoinFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // getValue on the LazyHolder resolves the fragment's view model at click time, and
                // the casts require it to be a ChatViewModel.
                ChatViewModel value = (ChatViewModel) ((ViewStateObserver) ((LazyHolder) this.fragment.viewModel).getValue());
                EventSink eventSink = value.eventLogger;
                // The event is logged before the launch, so it is recorded even if the setup
                // coroutine later fails.
                PrivateChatAcceptClicked event = new PrivateChatAcceptClicked(value.draftText, value.lastSentText);
                ((AnalyticsManager) eventSink).logEventWithProperties(event);
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(value), new ChatErrorHandler(value, 0), null, new ChatSetupCoroutine(value, null, 0), 2);
                return;
            default:
                ChatViewModel value2 = (ChatViewModel) ((ViewStateObserver) ((LazyHolder) this.fragment.viewModel).getValue());
                EventSink eventSink2 = value2.eventLogger;
                // The reject branch follows the accept steps but uses its own event, a
                // ChatRoomSetupLambda job and a different ChatErrorHandler variant.
                PrivateChatRejectClicked event2 = new PrivateChatRejectClicked(value2.draftText, value2.lastSentText);
                ((AnalyticsManager) eventSink2).logEventWithProperties(event2);
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(value2), new ChatErrorHandler(value2, 6), null, new ChatRoomSetupLambda(value2, null, 2), 2);
                return;
        }
    }
}
