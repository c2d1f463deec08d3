/*
 * Supplies a dependency for a JaldaZaActivity on each invoke. Type 0 asks EventParams.get for a
 * DateFormatter, and any other type asks it for a CommunityFlowLauncher. Each call passes the
 * value b_2.w returns for the activity, plus two nulls. Nothing is cached: every invoke calls
 * EventParams.get again.
 */
package app.mentor.session;

import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity;

import app.feature.CommunityFlowLauncher;

import app.ui.holders.EventParams;

import kotlin.jvm.functions.Function0;

import util.date.DateFormatter;

/**
 * Resolves a dependency for a JaldaZaActivity.
 */
public final class ViewModelResolver implements Function0 {

    public final JaldaZaActivity activity;
    public final int type;
    public ViewModelResolver(final JaldaZaActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 0: return EventParams.get(DateFormatter.class, android.support.v4.media.session.b_2.w(activity), null, null);
            default: return EventParams.get(CommunityFlowLauncher.class, android.support.v4.media.session.b_2.w(activity), null, null);
        }
    }
}
