/*
 * Handles a failure from one of three recommendations-bar operations, chosen by the index given at
 * construction. Each case logs the throwable under the ItemAdapter's tag, and some cases also
 * update that adapter's state holders.
 */
package app.recommendations.bar;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.a_2;

import logging.LogFacade;

import app.recommendations.RecommendationType;

import xr.a0_2;
import xr.z_2;

public final class RecommendationsErrorHandler
        extends a_2 implements a0_2 {

    public final ItemAdapter viewModel;
    /**
     * index selects the branch in B: 0 for the survey fetch, 1 for marking an item viewed, and any
     * other value for the bar fetch.
     */
    public final int index;

    public RecommendationsErrorHandler(ItemAdapter viewModel, int index) {
        super(z_2.a);
        this.index = index;
        this.viewModel = viewModel;
    }

    /**
     * The context argument is not read; the outcome depends only on index and the throwable.
     */
    @Override
    public final void B(Throwable exception, CoroutineContext ignore) {

        switch (index) {
            case 0:
            {
                ItemAdapter model1 = viewModel;
                LogFacade logger = model1.logger;
                String logTag = model1.logTag;
                String message = "error when call getSurvey";
                logger.error(logTag, message, exception);
                // After logging, case 0 passes an ErrorToNavigate for SURVEY_REMINDER to
                // reminderState.k, then passes false to surveyLoading.k, in that order.
                model1.reminderState.k(
                        new ErrorToNavigate(RecommendationType.SURVEY_REMINDER)
                );
                model1.surveyLoading.k(false);
            }
            break;
            case 1:
            {
                ItemAdapter model2 = viewModel;
                LogFacade logger = model2.logger;
                String logTag = model2.logTag;
                // Case 1 only logs and touches none of the adapter's state holders.
                logger.error(logTag, "Failed to mark RecommendationBar item as viewed", exception);
            }
            break;
            default:
                // Any index other than 0 or 1 lands here, logging and passing false to
                // recommendationsLoading.
                ItemAdapter model2 = viewModel;
                LogFacade logger = model2.logger;
                String logTag = model2.logTag;
                String message = "error when call getRecommendationsBar";
                logger.error(logTag, message, exception);
                model2.recommendationsLoading.k(false);
                break;
        }

    }
}
