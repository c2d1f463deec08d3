package app.ui.welcome;

import androidx.fragment.app.o0_2;

import app.chat2.AppSessionStore;

import app.util2.AppUtils;

import analytics.EventSink;

import com.bralador.bralador.ui.views.AgeRestrictionDialog;
import com.bralador.bralador.ui.welcomeflow.WelcomeScreenActivity;

public final class BottomSheetLauncher {
    /**
     * Each call creates a new AgeRestrictionDialog. Both dependencies are resolved and assigned
     * before show is called.
     */
    public static void show(o0_2 activity) {
        int i = WelcomeScreenActivity.screenId;
        AgeRestrictionDialog ageRestrictionDialog = new AgeRestrictionDialog(activity);
        ageRestrictionDialog.displayMode = 0;
        ageRestrictionDialog.appComponents = (AppSessionStore) AppUtils.resolveDependency(AppSessionStore.class);
        ageRestrictionDialog.analytics = (EventSink) AppUtils.resolveDependency(EventSink.class);
        ageRestrictionDialog.show();
    }
}
