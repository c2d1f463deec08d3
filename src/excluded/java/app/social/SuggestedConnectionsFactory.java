package app.social;

import com.bralador.bralador.ui.aggregated_architecture.social.horizontal.SuggestedConnectionsHorizontalFragment;

import app.injection.EventParams;
import app.threading2.ChatSender;

import kotlin.jvm.functions.Function0;

/**
 * Provider chosen by kind: 0 resolves a ChatSender for the fragment, and any other kind returns
 * the fragment itself.
 */
public final class SuggestedConnectionsFactory implements Function0 {
    public final int kind;
    public final SuggestedConnectionsHorizontalFragment fragment;

    public SuggestedConnectionsFactory(SuggestedConnectionsHorizontalFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return EventParams.resolve(ChatSender.class, android.support.v4.media.session.b_2.w(fragment), null, null);
            default:
                return fragment;
        }
    }
}
