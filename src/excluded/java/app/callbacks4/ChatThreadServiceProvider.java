package app.callbacks4;

import com.bralador.bralador.activities.ChatThreadActivity;

import kotlin.jvm.functions.Function0;

import injection.EventParams;

import app.text2.MentionExtractor;
import app.chat2.ColorSpanFactory;
import app.chat6.Executor2;
import app.common.CountFormatter;
import app.notifications.NotificationHandler;

/**
 * The kind value picks the dependency: 0 MentionExtractor, 1 ColorSpanFactory, 2 Executor2, 3
 * CountFormatter, 4 and above NotificationHandler.
 */
public final class ChatThreadServiceProvider implements Function0 {
    public final int kind;
    public final ChatThreadActivity activity;

    public ChatThreadServiceProvider(ChatThreadActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Resolved only when invoked, with a scope taken from the activity. Repeat calls
                // look the dependency up again.
                return EventParams.get(MentionExtractor.class, android.support.v4.media.session.b_2.w(this.activity), null, null);
            case 1:
                return EventParams.get(ColorSpanFactory.class, android.support.v4.media.session.b_2.w(this.activity), null, null);
            case 2:
                return EventParams.get(Executor2.class, android.support.v4.media.session.b_2.w(this.activity), null, null);
            case 3:
                return EventParams.get(CountFormatter.class, android.support.v4.media.session.b_2.w(this.activity), null, null);
            default:
                return EventParams.get(NotificationHandler.class, android.support.v4.media.session.b_2.w(this.activity), null, null);
        }
    }
}
