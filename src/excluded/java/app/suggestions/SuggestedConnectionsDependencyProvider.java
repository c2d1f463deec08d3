/*
 * Supplies one value per call, fixed by the variant chosen at construction, for code that expects
 * a no-argument Kotlin function: either a Koin-resolved dependency or the fragment.
 */
package app.suggestions;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import analytics.EventSink;

import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SuggestedConnectionsFullScreenFragment;

import kotlin.jvm.functions.Function0;

/**
 * Variant 0 resolves the EventSink from a value derived from the fragment. Any other variant
 * returns the fragment itself.
 */
public final class SuggestedConnectionsDependencyProvider implements Function0 {
    /**
     * Any value other than 0 takes the default branch, so negative or larger numbers also return
     * the fragment.
     */
    public final int variant;
    public final SuggestedConnectionsFullScreenFragment fragment;

    public SuggestedConnectionsDependencyProvider(SuggestedConnectionsFullScreenFragment suggestedConnectionsFullScreenFragment, int i) {
        this.variant = i;
        this.fragment = suggestedConnectionsFullScreenFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The lookup uses the fragment's Koin scope with no qualifier or parameters, so
                // each call asks Koin again.
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(EventSink.class), null, null);
            default:
                return this.fragment;
        }
    }
}
