package app.announcement2;

import analytics.EventSink;

import app.deeplink.Marker;

import com.bralador.bralador.ui.aggregated_architecture.announcement.dialog.AnnouncementDialogFragment;

import kotlin.jvm.functions.Function0;

import logging.LogFacade;

import util.EventParams;

public final class AnnouncementDependencyProvider implements Function0 {
    public final AnnouncementDialogFragment fragment;
    public final int kind;

    public AnnouncementDependencyProvider(AnnouncementDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Kinds 0, 1 and 2 resolve EventSink, Marker and LogFacade for this fragment through
        // EventParams.resolve; any other kind returns the fragment itself.
        switch (this.kind) {
            case 0:{
                return EventParams.resolve(EventSink.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
            }
            case 1:{
                return EventParams.resolve(Marker.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
            }
            case 2:{
                return EventParams.resolve(LogFacade.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
            }
            default:{
                return this.fragment;
            }
        }
    }
}
