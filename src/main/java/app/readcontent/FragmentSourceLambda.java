/*
 * Gives an object from the content feed fragment, with the choice made by type.
 */
package app.readcontent;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import com.bralador.bralador.ui.aggregated_architecture.social.readcontent.ContentFeedFragment;

import kotlin.jvm.functions.Function0;

import app.deeplink.DeepLinkHandler;

/**
 * With type 0 it resolves a DeepLinkHandler for the fragment. Any other type returns the fragment itself.
 */
public final class FragmentSourceLambda implements Function0 {
    public final int type;
    public final ContentFeedFragment fragment;

    public FragmentSourceLambda(ContentFeedFragment contentFeedFragment, int type) {
        this.type = type;
        this.fragment = contentFeedFragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                // The lookup uses the fragment's Koin scope with no qualifier and no parameters,
                // and it runs again on every invoke.
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(JvmClassMappingKt.getKotlinClass(DeepLinkHandler.class), null, null);
            default:
                return fragment;
        }
    }
}
