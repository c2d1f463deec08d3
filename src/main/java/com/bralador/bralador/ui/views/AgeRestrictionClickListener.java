/*
 * Handles clicks in the age dialog, with the action chosen by actionId. 0 confirms the older age,
 * 1 is the younger-age answer, and 2 opens an email whose address, subject and body come from
 * string resources. Any other value closes the dialog from the sorry screen.
 */
package com.bralador.bralador.ui.views;

import android.view.View;

import analytics.AnalyticsManager;

import com.bralador.bralador.R;

import com.bralador.bralador.managers.server.user_journey.AgeRestrictionListener;

import intents.IntentHelper;

public final class AgeRestrictionClickListener implements View.OnClickListener {

    public final int actionId;
    public final AgeRestrictionDialog dialog;

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0: {
                ((AnalyticsManager) this.dialog.analytics).logAgeModalTapped("over 17");
                // The seen flag is stored before listeners are told and the dialog closes.
                this.dialog.appComponents.seenAgeRestriction.set(true);
                this.dialog.post(AgeRestrictionListener.class, listener -> ((AgeRestrictionListener) listener).onAbove18Tapped());
                this.dialog.dismiss();
               break;
            }
            case 1: {
                // State 1 means the sorry message is already shown, so this tap only closes the
                // dialog. Otherwise the answer is persisted first, so a later dialog opens
                // straight on the sorry message.
                if (this.dialog.ageAnswerState == 1) {
                    this.dialog.dismiss();
                } else {

                    this.dialog.appComponents.userTappedUnder17.set(true);
                    ((AnalyticsManager) this.dialog.analytics).logAgeModalTapped("under 17");
                    this.dialog.showSorryMessage();
                }

                break;
            }
            case 2: {
                IntentHelper.sendEmail(this.dialog.getContext(),
                        this.dialog.getContext().getString(R.string.under18_email),
                        this.dialog.getContext().getString(R.string.under18_email_subject),
                        this.dialog.getContext().getString(R.string.under18_email_subject_body));
               break;
            }
            default: {
                // Tells listeners that the under-18 screen was closed, then dismisses the dialog.
                this.dialog.post(AgeRestrictionListener.class, listener -> ((AgeRestrictionListener) listener).onUnder18Closed());
                this.dialog.dismiss();
            }
       }
    }

    public AgeRestrictionClickListener(AgeRestrictionDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }
}
