/*
 * Turns a tap on the onboarding error view into a contact action. Kind 0 opens an email to the
 * view's email address, and any other kind dials the view's phone number, both through
 * IntentHelper with the stored context.
 */
package com.bralador.bralador.ui.views;

import android.content.Context;
import android.view.View;

import intents.IntentHelper;

public final class OnBoardingErrorClickListener implements View.OnClickListener {
    public final Context context;
    public final OnBoardingErrorView errorView;
    public final int kind;

    public OnBoardingErrorClickListener(Context context, OnBoardingErrorView onBoardingErrorView, int kind) {
        this.kind = kind;
        this.context = context;
        this.errorView = onBoardingErrorView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        OnBoardingErrorView onBoardingErrorView = this.errorView;
        Context context = this.context;
        // The error view's email and phone are read when the tap happens, not when the listener is
        // built, so later changes to them take effect.
        switch (kind) {
            case 0:
                IntentHelper.sendEmail(context, onBoardingErrorView.email, null, null);
                return;
            default:
                IntentHelper.callPhone(context, onBoardingErrorView.phone);
                return;
        }
    }
}
