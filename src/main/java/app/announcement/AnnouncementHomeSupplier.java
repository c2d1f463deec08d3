/*
 * Supplies objects for the announcement home fragment on demand.
 */
package app.announcement;

import com.bralador.bralador.ui.aggregated_architecture.announcement.AnnouncementHomeFragment;

import com.bralador.bralador.managers.PopUpDialogsManager;
import app.deeplink.DeepLinkHandler;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * classId picks what invoke returns. 0 gives a DeepLinkHandler and 1 a PopUpDialogsManager, both from the
 * fragment's Koin scope. Any other id returns the fragment itself.
 */
public final class AnnouncementHomeSupplier implements Function0 {
    public final int classId;
    public final AnnouncementHomeFragment fragment;

    public AnnouncementHomeSupplier(AnnouncementHomeFragment announcementHomeFragment, int id) {
        this.classId = id;
        this.fragment = announcementHomeFragment;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                // Koin get is passed a null qualifier and null parameters, which asks for the
                // unnamed definition of the type.
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(DeepLinkHandler.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(PopUpDialogsManager.class), null, null);
            default:
                return this.fragment;
        }
    }
}
