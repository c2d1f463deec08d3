/*
 * Lazily resolves one of five collaborators for a BaseSurveyFragment, and the integer selector set
 * at construction picks the type: 0 ContentSync, 1 Marker, 2 PopUpDialogsManager, 3
 * CommunityFlowLauncher, any other value GeneralPreferences. Each branch makes the same
 * EventParams.get call with the class, the fragment passed through a static helper, and two nulls,
 * so supporting another dependency means adding another case.
 */
package app.survey;

import app.chat6.ContentSync;

import com.bralador.bralador.ui.aggregated_architecture.survey.questions.BaseSurveyFragment;

import app.deeplink.Marker;

import app.chat2.PopUpDialogsManager;

import app.feature.CommunityFlowLauncher;

import helpers.EventParams;

import kotlin.jvm.functions.Function0;

import preferences.GeneralPreferences;

public final class SurveyDependencyProvider implements Function0 {
    public final int i$r8$classId;
    public final BaseSurveyFragment f$0;

    public final Object invoke() {
        switch (this.i$r8$classId) {
            case 0:
                return EventParams.get(
                        ContentSync.class, android.support.v4.media.session.b_2.w(this.f$0), null, null);
            case 1:
                return EventParams.get(
                        Marker.class, android.support.v4.media.session.b_2.w(this.f$0), null, null);
            case 2:
                return EventParams.get(
                        PopUpDialogsManager.class, android.support.v4.media.session.b_2.w(this.f$0), null, null);
            case 3:
                return EventParams.get(
                        CommunityFlowLauncher.class, android.support.v4.media.session.b_2.w(this.f$0), null, null);
            // Every selector outside 0 to 3, negatives included, lands here, so a wrong selector
            // yields preferences instead of failing.
            default:
                return EventParams.get(
                        GeneralPreferences.class, android.support.v4.media.session.b_2.w(this.f$0), null, null);
        }
    }

    public SurveyDependencyProvider(BaseSurveyFragment baseSurveyFragment, int i) {
        this.i$r8$classId = i;
        this.f$0 = baseSurveyFragment;
    }
}
