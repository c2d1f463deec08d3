/*
 * Turns LiveData values into dialogs on a BaseActivity, picked by kind. Kind 0 is observed on
 * lifecycleState.liveData from onCreate. It shows the access-expiry dialog fragment when access
 * has expired and dismisses it otherwise. Any other kind is observed on the notifier's
 * pendingActions and shows a rate-us dialog. The activity's trialDialogFragment field is the
 * shared state that lets kind 0 find the dialog it showed.
 */
package app.theme2;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bralador.bralador.R;
import com.bralador.bralador.network.response.ExpiredAccessDialog;
import com.bralador.bralador.network.response.RateUsData;
import com.bralador.bralador.ui.aggregated_architecture.trial_dialog.TrialNoticeDialogFragment;

import analytics.AnalyticsManager;
import app.access.ExpiredAccessEvent;
import app.analytics.events.AccessExpiredScreen;
import app.chat6.RateUsEvent;
import com.bralador.bralador.managers.interfaces.Router;
import com.bralador.bralador.ui.views.dialogs.rate.RateUsDialog;

import org.koin.java.KoinJavaComponent;

public final class DialogLiveDataObserver implements Observer {
    public final int kind;
    public final BaseActivity activity;

    public DialogLiveDataObserver(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object ob) {
        switch (this.kind) {
            case 0: {
                final ExpiredAccessEvent event = (ExpiredAccessEvent) ob;
                final boolean expired = event.expired;
                final ExpiredAccessDialog dataDialog = event.dialog;
                if (expired && dataDialog != null) {
                    // The copy keeps every field except the URL, which is formatted from
                    // uid_url_placeholder with the original URL and the current user's id.
                    final ExpiredAccessDialog contactInfo = new ExpiredAccessDialog(dataDialog.getTitle(), dataDialog.getBody(), dataDialog.getButtonTitle(), activity.getString(R.string.uid_url_placeholder, dataDialog.getUrl(), activity.userSession.currentUser().getId()), dataDialog.getSupportText());
                    final Fragment fragment = activity.trialDialogFragment;
                    // A new fragment is shown when none is stored or the stored one is not
                    // visible, and it replaces the stored reference.
                    if (fragment == null || !fragment.isVisible()) {
                        final TrialNoticeDialogFragment dialogFragment = new TrialNoticeDialogFragment();
                        final Bundle arguments = new Bundle();
                        arguments.putParcelable("arg_expired_dialog_data", contactInfo);
                        dialogFragment.setArguments(arguments);
                        activity.trialDialogFragment = dialogFragment;
                        dialogFragment.show(activity.getSupportFragmentManager(), "TrialNoticeDialogFragment");
                        ((AnalyticsManager) ((kotlin.Lazy) activity.analyticsLazy).getValue()).logEventWithProperties(AccessExpiredScreen.INSTANCE);
                    }
                } else {
                    // Both cases, not expired or expired without dialog data, dismiss any stored
                    // dialog.
                    final DialogFragment current = activity.trialDialogFragment;
                    if (current != null) {
                        // dismissAllowingStateLoss works even after the activity has saved its
                        // state, where a plain dismiss would throw.
                        current.dismissAllowingStateLoss();
                        activity.trialDialogFragment = null;
                    }
                }
                return;
            }
            default: {
                // Each value here must be a RateUsEvent, or the cast fails.
                final RateUsData data = ((RateUsEvent) ob).data;
                // Every rate-us event builds and shows a new dialog; nothing here checks for one
                // already open. No opens the feature request screen, yes the store page.
                RateUsDialog.Companion.createRateUsDialogFromJava((Router) KoinJavaComponent.get(Router.class), data, activity, activity.getString(R.string.yes), true, activity.getString(R.string.dialog_rate_us_no_button), activity.getString(R.string.dialog_rate_us_title), activity.getString(R.string.dialog_rate_us_sub_title)).show();
            }
        }
    }
}
