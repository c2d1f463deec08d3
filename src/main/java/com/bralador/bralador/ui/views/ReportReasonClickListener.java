/*
 * Maps the report dialog's three reason rows to a report. Kind 0 reports OFFENSIVE, kind 1
 * IRRELEVANT and any other kind SPAM. Each passes the reason's type string to the dialog's
 * reportListener, then dismisses the dialog.
 */
package com.bralador.bralador.ui.views;

import android.view.View;

import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageReportBody;

public final class ReportReasonClickListener implements View.OnClickListener {
    public final int kind;
    public final ReportMessageDialog dialog;

    public ReportReasonClickListener(ReportMessageDialog reportMessageDialog, int kind) {
        this.kind = kind;
        this.dialog = reportMessageDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The listener is called before dismiss, so if it throws, the dialog stays open.
                this.dialog.reportListener.reportMessage(MessageReportBody.ReportReason.OFFENSIVE.type());
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.reportListener.reportMessage(MessageReportBody.ReportReason.IRRELEVANT.type());
                this.dialog.dismiss();
                return;
            default:
                this.dialog.reportListener.reportMessage(MessageReportBody.ReportReason.SPAM.type());
                this.dialog.dismiss();
                return;
        }
    }
}
