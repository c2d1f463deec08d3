/*
 * Click handler for a bottom sheet on the session screen, reading the session group from the
 * activity's view model at click time. Type 0 logs an add-to-calendar analytics event and sends
 * the view model a NavigateToUrl event built from the group, or sends NoGroupSelected when no
 * group is set. Any other type only logs the dismiss event. Both paths dismiss the sheet last.
 */
package app.mentor.session;

import android.view.View;

import com.bralador.bralador.network.response.SessionGroup;
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity;

import j.h_2;

import org.joda.time.DateTime;

import app.analytics.AnalyticsLogger;
import app.analytics.events.ClickDismissAddToCalendar;
import app.analytics.events.ClickAddToCalendar;

public final class SessionInfoClickListener implements View.OnClickListener {

    public final h_2 bottomSheet;
    public final JaldaZaActivity activity;

    public SessionInfoClickListener(final JaldaZaActivity activity, final h_2 bottomSheet, final int type) {
        this.type = type;
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

    public final int type;
    @Override
    public void onClick(View view) {

        switch (type) {

            case 0:

                int i = JaldaZaActivity.REQUEST_CODE;
                ChatSessionViewModel viewModel = activity.getViewModel();
                SessionGroup sessionGroup = viewModel.sessionGroup;
                if (sessionGroup != null) {
                    // The analytics field is cast to AnalyticsLogger, so any other implementation
                    // stored there throws ClassCastException.
                    ClickAddToCalendar event = new ClickAddToCalendar(sessionGroup.getTitle(), sessionGroup.getGroupId());
                    ((AnalyticsLogger) viewModel.analytics).logEventWithProperties(event);
                    // The first argument is the start date in milliseconds from Date.getTime. The
                    // second comes from a DateTime of the start date passed through p with the
                    // duration and then d. Title and description follow.
                    viewModel.sendEvent(new NavigateToUrl(sessionGroup.getStartDate().getTime(), new DateTime(sessionGroup.getStartDate()).p(sessionGroup.getDuration()).d(), sessionGroup.getTitle(), sessionGroup.getDescription()));
                }
                else {
                    viewModel.sendEvent(NoGroupSelected.INSTANCE);
                }
                // The sheet closes whether or not a group was set.
                bottomSheet.dismiss();
                return;
            default:

                i = JaldaZaActivity.REQUEST_CODE;
                viewModel = activity.getViewModel();
                sessionGroup = viewModel.sessionGroup;
                if (sessionGroup != null) {
                    // With no group nothing is logged, but the sheet is still dismissed.
                    ClickDismissAddToCalendar event = new ClickDismissAddToCalendar(sessionGroup.getTitle(), sessionGroup.getGroupId());
                    ((AnalyticsLogger) viewModel.analytics).logEventWithProperties(event);
                }
                bottomSheet.dismiss();
                return;
        }
    }
}
