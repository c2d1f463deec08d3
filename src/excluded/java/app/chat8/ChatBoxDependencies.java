package app.chat8;

import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment;

import app.text2.MentionTracker;
import preferences.GeneralPreferences;

import kotlin.jvm.functions.Function0;

/**
 * One class serves two dependencies. Kind 0 gives MentionTracker, and any other kind gives
 * GeneralPreferences, so an unexpected kind never fails here.
 */
public final class ChatBoxDependencies implements Function0 {
    public final int kind;
    public final ChatBoxFragment fragment;

    public ChatBoxDependencies(ChatBoxFragment chatBoxFragment, int kind) {
        this.kind = kind;
        this.fragment = chatBoxFragment;
    }

    @Override
    public final Object invoke() {
        // Resolves the requested dependency from the fragment's scope.
        switch (this.kind) {
            case 0:
                return g.e_2.d(MentionTracker.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
            default:
                return g.e_2.d(GeneralPreferences.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
        }
    }
}
