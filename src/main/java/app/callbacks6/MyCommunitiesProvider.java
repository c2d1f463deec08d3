package app.callbacks6;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import com.bralador.bralador.fragments.MyCommunitiesFragment;


import kotlin.jvm.functions.Function0;

import app.deeplink.DeepLinkHandler;

import app.common.ImageManager;

/** Supplies the instance selected by {@code kind}; any other kind returns the fragment itself. */
public final class MyCommunitiesProvider implements Function0 {
    public final int kind;
    public final MyCommunitiesFragment fragment;

    public MyCommunitiesProvider(MyCommunitiesFragment myCommunitiesFragment, int kind) {
        this.kind = kind;
        this.fragment = myCommunitiesFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields ImageManager and kind 1 yields DeepLinkHandler. Any other kind returns the fragment
        // itself, so callers of the fallback get a MyCommunitiesFragment.
        int i = this.kind;
        if (i == 0) {
            return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(ImageManager.class), null, null);
        }
        if (i == 1) {
            return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(DeepLinkHandler.class), null, null);
        }
        return this.fragment;
    }
}
