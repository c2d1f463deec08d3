/*
 * Supplies three click callbacks of the email registration activity as one Function0, chosen by
 * action. Action 0 finishes the activity. Action 1 and any other value log a URL held in the
 * activity's view model and publish it to loadingState wrapped in a QuestionType.
 */
package emailregistration;

import com.bralador.bralador.ui.aggregated_architecture.registrationflow.email_registration.EmailRegistrationActivity;

import flow.MutableLiveState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.LogFacade;

public final class RegistrationClickLambda implements Function0 {
    public final int action;
    public final EmailRegistrationActivity activity;

    public RegistrationClickLambda(EmailRegistrationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        String empty = "";
        EmailRegistrationActivity activity = this.activity;
        switch (action) {
            case 0: {
                int activityConstant = EmailRegistrationActivity.FLAGS;
                activity.finish();
                return Unit.INSTANCE;
            }
            case 1: {
                int activityConstant = EmailRegistrationActivity.FLAGS;
                PrivacyConfirmViewModel viewModel = activity.getViewModel();
                LogFacade logger = viewModel.logger;
                String tag = viewModel.tag;
                MutableLiveState passwordState = viewModel.passwordState;
                // The terms URL comes from passwordState, and it is read again below, so the
                // logged and the published strings come from two separate reads.
                logger.debug(tag, "Terms clicked. URL: " + passwordState.getValue());
                String value;
                // A null URL is replaced by the empty string, so QuestionType never receives null
                // here.
                viewModel.loadingState.setValue(null, new QuestionType((value = (String) passwordState.getValue()) != null ? value : empty));
                return Unit.INSTANCE;
            }
            default: {
                int activityConstant = EmailRegistrationActivity.FLAGS;
                PrivacyConfirmViewModel privacyViewModel = activity.getViewModel();
                LogFacade logger = privacyViewModel.logger;
                String tag = privacyViewModel.tag;
                MutableLiveState errorState = privacyViewModel.errorState;
                // Same steps as the terms case, except that the URL is read from errorState.
                logger.debug(tag, "Privacy Policy clicked. URL: " + errorState.getValue());
                String value;
                privacyViewModel.loadingState.setValue(null, new QuestionType((value = (String) errorState.getValue()) != null ? value : empty));
                return Unit.INSTANCE;
            }
        }
    }
}
