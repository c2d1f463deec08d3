package app.theme2;

import androidx.lifecycle.LifecycleKt;

import com.bralador.bralador.managers.interfaces.Router;
import com.bralador.bralador.managers.server.users.models.User;

import org.koin.java.KoinJavaComponent;

import app.callbacks5.StringCallback;
import com.bralador.bralador.events.SpanTextClickListener;
import coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;

/**
 * onMessage gets a link string from the chat and opens it; onError gets a string used to look up a
 * user.
 */
public final class ChatActionListener implements StringCallback, SpanTextClickListener {
    public final BaseChatActivity activity;

    public ChatActionListener(final BaseChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessage(String m) {
        // The chat's view model logs the link click for the room and opens the link.
        activity.getChatViewModel().onUrlClicked(m);
    }

    @Override
    public final void onError(final String s) {
        final BaseChatActivity activity = this.activity;
        final User user = activity.getMessageHelper().getUserBySlug(s);
        // A string that matches no user does nothing.
        if (user != null) {
            final Router router = (Router) KoinJavaComponent.get(Router.class);
            CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(activity.getLifecycle()),
                    null, null,
                    (scope, continuation) -> router.showOtherUserProfile(user.getId(), activity, (Continuation) continuation),
                    3);
        }
    }

    // The message list's form of the same two clicks: a url opens as onMessage, a tag as onError.
    @Override
    public final void onUrlClicked(String url) {
        onMessage(url);
    }

    @Override
    public final void onTagClicked(String tag) {
        onError(tag);
    }
}
