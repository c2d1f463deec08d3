/*
 * Shows a title-less dialog with a title text and a single OK button from a fixed layout. The
 * views are bound in onCreate, so setDialogParameters works only after the dialog has been created
 * (for example after show()); earlier, the view fields are still null.
 */
package com.bralador.bralador.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralador.bralador.R;

public class CustomDialogView extends Dialog {

    protected TextView tvTitle;
    protected TextView tvOkButton;
    protected RelativeLayout mainFrame;

    public CustomDialogView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_view);

        tvTitle = findViewById(R.id.tvTitle);
        tvOkButton = findViewById(R.id.tvOkButton);
        mainFrame = findViewById(R.id.mainFrame);

    }

    /**
     * Replaces any earlier click listener on the OK button. The callback must be non-null.
     */
    public void setDialogParameters(String title, String okBtnTxt, final OkButtonClickListener okButtonClickListener){
        tvTitle.setText(title);
        tvOkButton.setText(okBtnTxt);
        tvOkButton.setOnClickListener(v ->
        {
            // The callback runs before dismiss, so it still sees the dialog showing.
            okButtonClickListener.onClickListener();
            dismiss();
        });
    }

    public interface OkButtonClickListener {
        void onClickListener();
    }
}
