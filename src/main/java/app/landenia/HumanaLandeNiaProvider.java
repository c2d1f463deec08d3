/*
 * Resolves dependencies for the Humana LandeNia dialog from the fragment's Koin scope: kind 0
 * returns an ImageManager, and any other kind returns an EventSink. Each invoke performs a new
 * scope lookup, so any reuse of instances depends on how Koin defines them.
 */
package app.landenia;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import app.common.ImageManager;

import analytics.EventSink;

import com.bralador.bralador.ui.aggregated_architecture.humana.HumanaLandeNiaDialogFragment;

import kotlin.jvm.functions.Function0;

public final class HumanaLandeNiaProvider implements Function0 {
    public final int kind;
    public final HumanaLandeNiaDialogFragment fragment;

    public HumanaLandeNiaProvider(HumanaLandeNiaDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The two null arguments ask for no qualifier and no injection parameters.
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(JvmClassMappingKt.getKotlinClass(ImageManager.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(JvmClassMappingKt.getKotlinClass(EventSink.class), null, null);
        }
    }
}
