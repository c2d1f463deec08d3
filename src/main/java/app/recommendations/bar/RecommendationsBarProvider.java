/*
 * Function0 that supplies either the fragment's DeepLinkHandler or the fragment itself, with the
 * choice fixed by type at construction.
 */
package app.recommendations.bar;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationsBarFragment;

import app.deeplink.DeepLinkHandler;


import kotlin.jvm.functions.Function0;

public final class RecommendationsBarProvider implements Function0 {

    public final int type;
    public final RecommendationsBarFragment fragment;

    public RecommendationsBarProvider(RecommendationsBarFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Type 0 resolves a DeepLinkHandler from the fragment on every invoke. Any other type returns the
        // fragment itself.
        switch (type) {
            case 0:
                // Koin lookup in the fragment's scope by Kotlin class, with no qualifier and no
                // parameters.
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(JvmClassMappingKt.getKotlinClass(DeepLinkHandler.class), null, null);
            default:
                return fragment;
        }
    }
}
