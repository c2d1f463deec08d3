/*
 * Supplies CommunityFeedFragment's dependencies lazily through Function0. Each DateFormatter or
 * DeepLinkHandler request resolves from the fragment's Koin scope at the moment invoke runs, and
 * nothing is cached in this class. Because of this, the fragment's Koin scope must be reachable
 * when invoke is called.
 */
package ui.community;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import app.deeplink.DeepLinkHandler;
import com.bralador.bralador.ui.aggregated_architecture.community.community_feed.CommunityFeedFragment;

import kotlin.jvm.functions.Function0;
import util.date.DateFormatter;

/**
 * Lazy lookup for CommunityFeedFragment. Kind 0 yields a DateFormatter, kind 1 a DeepLinkHandler, and any
 * other kind the fragment itself.
 */
public final class FeedDependencyProvider implements Function0 {
    public final int $disallowUploads;
    public final CommunityFeedFragment fragment;

    public FeedDependencyProvider(CommunityFeedFragment fragment, int kind) {
        this.$disallowUploads = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        switch (this.$disallowUploads) {
            case 0:
                // The two nulls are the Koin qualifier and parameters, so the lookup goes by type
                // alone.
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(DateFormatter.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(DeepLinkHandler.class), null, null);
            default:
                return this.fragment;
        }
    }
}
