package com.bralador.bralador.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralador.bralador.R;

/**
 * Three-choice report dialog. onCreate wires the click listeners but never assigns reportListener.
 * The caller must set it (setReportedMessageTypeListener) before a reason is tapped.
 */
public final class ReportMessageDialog extends Dialog {
    public TextView irrelevantView;
    public TextView offensiveView;
    public ReportedMessageTypeListener reportListener;
    public TextView spamView;

    public ReportMessageDialog(Context context) {
        super(context);
    }

    /** Told the reason type (a MessageReportBody.ReportReason type) the user picked. */
    public interface ReportedMessageTypeListener {
        void reportMessage(String reasonType);
    }

    public ReportedMessageTypeListener getReportedMessageTypeListener() {
        return reportListener;
    }

    public void setReportedMessageTypeListener(ReportedMessageTypeListener listener) {
        this.reportListener = listener;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // It has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.report_message_dialog);
        TextView titleView = (TextView) findViewById(R.id.tvTitle);
        TextView okButtonView = (TextView) findViewById(R.id.tvOkButton);
        RelativeLayout mainFrame = (RelativeLayout) findViewById(R.id.mainFrame);
        this.offensiveView = (TextView) findViewById(R.id.tvOffensive);
        this.irrelevantView = (TextView) findViewById(R.id.tvIrrelevant);
        this.spamView = (TextView) findViewById(R.id.tvSpam);
        getContext();
        // These kinds must match the branches in ReportReasonClickListener: 0 offensive, 1
        // irrelevant, 2 spam.
        this.offensiveView.setOnClickListener(new ReportReasonClickListener(this, 0));
        this.irrelevantView.setOnClickListener(new ReportReasonClickListener(this, 1));
        this.spamView.setOnClickListener(new ReportReasonClickListener(this, 2));
    }
}
