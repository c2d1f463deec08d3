/*
 * A Function0 for a CommunityRecommendationHomeFragment that returns either a DeepLinkHandler or
 * the fragment itself. The kind given at construction decides which.
 */
package app.communities2;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import com.bralador.bralador.ui.aggregated_architecture.community_updates_home.CommunityRecommendationHomeFragment;

import kotlin.jvm.functions.Function0;

import app.deeplink.DeepLinkHandler;


public final class CommunityHomeProvider implements Function0 {
    public final CommunityRecommendationHomeFragment fragment;
    public final int kind;

    public CommunityHomeProvider(CommunityRecommendationHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 resolves DeepLinkHandler for this fragment through EventParams.resolve; every other kind
        // returns the fragment itself, so unknown kinds never fail.
        switch (this.kind) {
            case 0: {
                // The handler comes straight from the fragment's Koin scope, looked up again on
                // each invoke with no qualifier or parameters; nothing is cached here.
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(DeepLinkHandler.class), null, null);
            }
            default: {
                return this.fragment;
            }
        }
    }
}
