/*
 * Two no-argument actions bound to a BaseSurveyFragment and chosen by a selector: 0 builds a new
 * SurveyViewModelFactory for the fragment, and any other value calls handleBackPressed and returns
 * Unit.
 */
package app.survey;

import com.bralador.bralador.ui.aggregated_architecture.survey.questions.BaseSurveyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurveyFragmentLambda implements Function0 {
    public final int i$r8$classId;
    public final BaseSurveyFragment f$0;

    public final Object invoke() {
        switch (this.i$r8$classId) {
            case 0:
                return new SurveyViewModelFactory(this.f$0);
            default:
                this.f$0.handleBackPressed();
                return Unit.INSTANCE;
        }
    }

    public SurveyFragmentLambda(BaseSurveyFragment baseSurveyFragment, int i) {
        this.i$r8$classId = i;
        this.f$0 = baseSurveyFragment;
    }
}
