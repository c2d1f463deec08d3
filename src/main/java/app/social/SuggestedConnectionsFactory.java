/*
 * Lazy provider bound to a SuggestedConnectionsHorizontalFragment, with the kind choosing what
 * invoke returns. Kind 0 resolves a ChatSender from the fragment's Koin scope. Any other kind
 * returns the fragment itself.
 */
package app.social;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import com.bralador.bralador.ui.aggregated_architecture.social.horizontal.SuggestedConnectionsHorizontalFragment;

import app.threading2.ChatSender;

import kotlin.jvm.functions.Function0;

public final class SuggestedConnectionsFactory implements Function0 {
    public final int kind;
    public final SuggestedConnectionsHorizontalFragment fragment;

    public SuggestedConnectionsFactory(SuggestedConnectionsHorizontalFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Each call with kind 0 asks Koin again, with no qualifier or parameters. The call fails
        // if that scope defines no ChatSender.
        switch (kind) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(JvmClassMappingKt.getKotlinClass(ChatSender.class), null, null);
            default:
                return fragment;
        }
    }
}
