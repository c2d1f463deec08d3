/*
 * Handles taps on the password reset confirmation screen, with the action chosen by the mode fixed
 * at construction. Both paths first log an analytics event through the fragment's view model. Mode
 * 0 then closes the host activity with a result, while any other mode opens an email to the
 * fragment's support address.
 */
package app.passwordreset;

import android.content.Context;
import android.view.View;

import analytics.AnalyticsManager;

import app.analytics.events.SignInEmailCheckInboxButtonEvent;
import app.analytics.events.SupportEmailCheckInboxButton;

import com.bralador.bralador.ui.welcomeflow.reset.ResetConfirmFragment;

import intents.IntentHelper;

public final class ResetClickListener implements View.OnClickListener
{
    /**
     * Only 0 selects the sign-in path; every other value, negative ones included, falls through to
     * the support path.
     */
    public final int mode;
    public final ResetConfirmFragment fragment;

    public ResetClickListener(ResetConfirmFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.mode)
        {
            case 0:
            {
                ResetConfirmFragment fragment = this.fragment;
                ResetStateHolder viewModel = fragment.viewModel;
                SignInEmailCheckInboxButtonEvent event = SignInEmailCheckInboxButtonEvent.INSTANCE;
                ((AnalyticsManager) viewModel.store).logEventWithProperties(event);
                // -1 is Activity.RESULT_OK, set before finish so the caller sees the result once
                // the activity closes.
                fragment.requireActivity().setResult(-1);
                fragment.requireActivity().finish();
                return;
            }
            default:
            {
                ResetConfirmFragment fragment = this.fragment;
                ResetStateHolder viewModel = fragment.viewModel;
                SupportEmailCheckInboxButton event = SupportEmailCheckInboxButton.INSTANCE;
                ((AnalyticsManager) viewModel.store).logEventWithProperties(event);
                Context context = fragment.requireContext();
                IntentHelper.sendEmail(context, fragment.supportEmail, null, null);
                return;
            }
        }
    }
}
