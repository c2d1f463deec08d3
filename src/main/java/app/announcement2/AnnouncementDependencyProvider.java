/*
 * A Function0 that hands out an AnnouncementDialogFragment's dependencies on demand. The kind
 * fixed at construction decides which one each invoke returns, so one instance always yields the
 * same kind of object.
 */
package app.announcement2;

import analytics.EventSink;

import app.deeplink.DeepLinkHandler;

import com.bralador.bralador.ui.aggregated_architecture.announcement.dialog.AnnouncementDialogFragment;

import kotlin.jvm.functions.Function0;

import logging.LogFacade;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class AnnouncementDependencyProvider implements Function0 {
    public final AnnouncementDialogFragment fragment;
    public final int kind;

    public AnnouncementDependencyProvider(AnnouncementDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Kinds 0, 1 and 2 resolve EventSink, DeepLinkHandler and LogFacade from this fragment's
        // Koin scope; any other kind returns the fragment itself.
        switch (this.kind) {
            case 0:{
                // The fragment's Koin scope is looked up afresh on each call, with no qualifier
                // and no parameters. Whether repeated calls get the same object depends on how the
                // type is declared in Koin, not on this class.
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(EventSink.class), null, null);
            }
            case 1:{
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(DeepLinkHandler.class), null, null);
            }
            case 2:{
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(LogFacade.class), null, null);
            }
            // Returning the fragment lets the same provider class also supply the fragment itself.
            default:{
                return this.fragment;
            }
        }
    }
}
