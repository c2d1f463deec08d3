/*
 * Builds and shows an AgeRestrictionDialog on the given activity. It sets ageAnswerState to 0 and
 * fills the preferences and analytics fields from the Koin container before show, so the dialog
 * has them when displayed.
 */
package app.ui.welcome;

import androidx.fragment.app.FragmentActivity;

import org.koin.java.KoinJavaComponent;

import analytics.EventSink;

import com.bralador.bralador.managers.PreferencesManager;
import com.bralador.bralador.ui.views.AgeRestrictionDialog;

public final class BottomSheetLauncher {
    public static void show(FragmentActivity activity) {
        AgeRestrictionDialog ageRestrictionDialog = new AgeRestrictionDialog(activity);
        ageRestrictionDialog.ageAnswerState = 0;
        ageRestrictionDialog.appComponents = (PreferencesManager) KoinJavaComponent.get(PreferencesManager.class);
        ageRestrictionDialog.analytics = (EventSink) KoinJavaComponent.get(EventSink.class);
        ageRestrictionDialog.show();
    }
}
