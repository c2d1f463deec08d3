package app.announcement;

import com.bralador.bralador.ui.aggregated_architecture.announcement.AnnouncementHomeFragment;

import app.chat2.PopUpDialogsManager;
import app.deeplink.Marker;

import kotlin.jvm.functions.Function0;

/**
 * classId picks what invoke returns. 0 gives a Marker and 1 a PopUpDialogsManager, both through
 * g.e_2.d with b_2.w of the fragment. Any other id returns the fragment itself.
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
                AnnouncementHomeFragment announcementHomeFragment = this.fragment;
                return g.e_2.d(Marker.class, android.support.v4.media.session.b_2.w(announcementHomeFragment), null, null);
            case 1:
                AnnouncementHomeFragment announcementHomeFragment2 = this.fragment;
                return g.e_2.d(PopUpDialogsManager.class, android.support.v4.media.session.b_2.w(announcementHomeFragment2), null, null);
            default:
                AnnouncementHomeFragment announcementHomeFragment3 = this.fragment;
                return announcementHomeFragment3;
        }
    }
}
