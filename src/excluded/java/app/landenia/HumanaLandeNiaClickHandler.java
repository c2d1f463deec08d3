/*
 * Handles taps on the Humana LandeNia survey pop-up, with kind choosing the button. Kind 0 is the
 * close action: it dismisses the dialog and logs a close event. Any other kind is the next action:
 * it asks the pop-up manager to show the survey that the initiated pop-up carries, logs a next
 * event, then dismisses. The tap argument is ignored, and neither path logs anything when the
 * dialog has no display options.
 */
package app.landenia;

import androidx.fragment.app.o0_2;

import analytics.AnalyticsManager;
import analytics.EventSink;

import app.analytics.events.TapCloseOnEvalSurveyPopUp;
import app.analytics.events.TapCloseOnWebEvalSurveyPopUp;
import app.analytics.events.TapNextOnEvalSurveyPopUp;
import app.analytics.events.TapNextOnWebEvalSurveyPopUp;
import app.analytics.events.TrackingEvent;
import app.chat2.OwnerRef;
import app.chat2.PopUpDialogsManager;

import com.bralador.bralador.network.response.ClientPopupResponse;
import com.bralador.bralador.network.response.DisplayData;
import com.bralador.bralador.network.response.EvaluationSurveyInfo;
import com.bralador.bralador.ui.aggregated_architecture.humana.HumanaLandeNiaDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HumanaLandeNiaClickHandler implements Function1 {
    public final int kind;
    public final HumanaLandeNiaDialogFragment fragment;

    public HumanaLandeNiaClickHandler(HumanaLandeNiaDialogFragment fragment, int k) {
        this.kind = k;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    HumanaLandeNiaDialogFragment fragment = this.fragment;
                    // Dismissal uses the state-loss-tolerant call, so it does not throw when the
                    // fragment's state has already been saved.
                    fragment.dismissAllowingStateLoss();
                    LandeNiaDisplayOptions options = fragment.displayOptions;
                    if (options != null) {
                        boolean isFromOnBoard = options.isFromOnBoard;
                        String surveyId = options.surveyId;
                        // The analytics sink comes from getValue on the fragment's viewModel
                        // holder and must be an EventSink and, below, an AnalyticsManager.
                        EventSink analytics = (EventSink) ((zq.j_2) fragment.viewModel).getValue();
                        TrackingEvent analyticsEvent;
                        // WEB surveys log the web-specific close event; every other type falls to
                        // the generic one, and both carry the same survey id and on-board flag.
                        switch (options.type) {
                            case WEB:
                                analyticsEvent = new TapCloseOnWebEvalSurveyPopUp(surveyId, isFromOnBoard);
                                break;
                            default:
                                analyticsEvent = new TapCloseOnEvalSurveyPopUp(surveyId, isFromOnBoard);
                                break;
                        }
                        ((AnalyticsManager) analytics).logEventWithProperties(analyticsEvent);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    HumanaLandeNiaDialogFragment fragment = this.fragment;
                    OwnerRef navigator = fragment.surveyNavigator;
                    // Without a navigator, or without a live activity on its manager, no survey is
                    // shown, but the next event is still logged and the dialog dismissed.
                    if (navigator != null) {
                        PopUpDialogsManager manager = navigator.owner;
                        o0_2 activity = manager.activityState.activity;
                        if (activity != null) {
                            // The web evaluation survey opens only when the initiated pop-up
                            // carries evaluation survey info.
                            ClientPopupResponse response = manager.initiatedPopup;
                            if (response != null) {
                                EvaluationSurveyInfo evaluationSurveyInfo = response.getEvaluationSurveyInfo();
                                if (evaluationSurveyInfo != null) {
                                    PopUpDialogsManager.showWebSurvey(activity, evaluationSurveyInfo);
                                }
                            }

                            // initiatedPopup is read again and checked on its own, so a pop-up
                            // carrying both kinds of survey info opens both screens, the web one
                            // first.
                            response = manager.initiatedPopup;
                            if (response != null) {
                                DisplayData humanaSurveyInfo = response.getHumanaSurveyInfo();
                                if (humanaSurveyInfo != null) {
                                    PopUpDialogsManager.showBraladorSurvey(activity, humanaSurveyInfo);
                                }
                            }
                        }
                    }

                    LandeNiaDisplayOptions options = fragment.displayOptions;
                    if (options != null) {
                        boolean isFromOnBoard = options.isFromOnBoard;
                        String surveyId = options.surveyId;
                        EventSink analytics = (EventSink) ((zq.j_2) fragment.viewModel).getValue();
                        TrackingEvent analyticsEvent;
                        // Same type split as for closing: WEB logs the web next event, and any
                        // other type logs the generic one.
                        switch (options.type) {
                            case WEB:
                                analyticsEvent = new TapNextOnWebEvalSurveyPopUp(surveyId, isFromOnBoard);
                                break;
                            default:
                                analyticsEvent = new TapNextOnEvalSurveyPopUp(surveyId, isFromOnBoard);
                                break;
                        }
                        ((AnalyticsManager) analytics).logEventWithProperties(analyticsEvent);
                    }

                    // Unlike closing, the dialog is dismissed only after the surveys are launched
                    // and the event is logged.
                    fragment.dismissAllowingStateLoss();
                    return Unit.INSTANCE;
                }
        }
    }
}
