/*
 * Asks the user's age in a modal dialog with a title, a message and two buttons. It switches to a
 * sorry screen after a younger-age answer, or at creation when that answer was stored earlier.
 * Each tap goes to an AgeRestrictionClickListener carrying this dialog and an action code.
 * analytics and appComponents must be assigned before the dialog is shown, because onCreate and
 * the listeners read them.
 */
package com.bralador.bralador.ui.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import analytics.EventSink;

import com.bralador.bralador.R;

import app.theme2.BaseDialog;

import com.bralador.bralador.managers.PreferencesManager;

public final class AgeRestrictionDialog extends BaseDialog {

    public TextView titleView;
    public TextView messageView;
    public TextView okButton;
    public TextView noButton;

    public int ageAnswerState;
    public EventSink analytics;
    public PreferencesManager appComponents;

    /**
     * Sets state 1 and swaps in the sorry texts. It makes a tap on the message send the email
     * (action 2), turns the ok button into a close button (action 3), and hides the no button.
     */
    public final void showSorryMessage() {
        this.ageAnswerState = 1;
        this.titleView.setText(R.string.we_are_sorry_title);
        this.messageView.setText(R.string.we_are_sorry_message);
        this.messageView.setOnClickListener(new AgeRestrictionClickListener(AgeRestrictionDialog.this, 2));
        this.okButton.setText(this.getContext().getString(R.string.got_it_action_button_text));
        this.okButton.setOnClickListener(new AgeRestrictionClickListener(AgeRestrictionDialog.this, 3));
        this.noButton.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.age_restriction_dialog);
        this.titleView = (TextView)this.findViewById(R.id.tvTitle);
        this.messageView = (TextView)this.findViewById(R.id.tvMessage);
        this.okButton = (TextView)this.findViewById(R.id.tvOkButton);
        this.noButton = (TextView)this.findViewById(R.id.tvNoButton);
        Window dialogWindow = this.getWindow();
        // Color 0 is fully transparent, so only the layout's own drawing shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        if (this.appComponents.userTappedUnder17.get()) {
            this.showSorryMessage();
        }

        // This check runs after the stored answer is applied, so action 0 never replaces the close
        // action that showSorryMessage installed.
        if (this.ageAnswerState != 1) {
            this.okButton.setOnClickListener(new AgeRestrictionClickListener(AgeRestrictionDialog.this, 0));
        }

        this.noButton.setOnClickListener(new AgeRestrictionClickListener(AgeRestrictionDialog.this, 1));
        this.setCanceledOnTouchOutside(false);
        // Neither the back key nor a touch outside the dialog closes it.
        this.setCancelable(false);
    }

    public AgeRestrictionDialog(Context context) {
        super(context);
    }

}
