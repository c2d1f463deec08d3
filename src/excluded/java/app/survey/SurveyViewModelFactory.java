/*
 * Builds a SurveyViewModel for a BaseSurveyFragment: the logger and component come straight from
 * the fragment, and ContentSync, Marker and GeneralPreferences come from its lazy fields, which
 * forces those lazies to initialise when the view model is created. Whatever class is requested,
 * the result is always a SurveyViewModel.
 */
package app.survey;

import androidx.lifecycle.b2_2;
import androidx.lifecycle.y1_2;

import app.chat6.ContentSync;

import com.bralador.bralador.ui.aggregated_architecture.survey.questions.BaseSurveyFragment;

import app.deeplink.Marker;

import kotlin.Lazy;

import preferences.GeneralPreferences;

public final class SurveyViewModelFactory extends b2_2 {
    public final BaseSurveyFragment this$0;

    public SurveyViewModelFactory(BaseSurveyFragment baseSurveyFragment) {
        this.this$0 = baseSurveyFragment;
    }

    public final y1_2 a(Class cls) {
        return new SurveyViewModel(
                this.this$0.getLogger(),
                (ContentSync) ((kotlin.Lazy) this.this$0.firstLazy).getValue(),
                this.this$0.getComponent(),
                (Marker) ((kotlin.Lazy) this.this$0.secondLazy).getValue(),
                (GeneralPreferences) ((kotlin.Lazy) this.this$0.fifthLazy).getValue());
    }
}
