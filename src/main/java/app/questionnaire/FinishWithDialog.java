/*
 * Carries the dialog response to show when the questionnaire finishes. Equality and hash code come
 * only from answerDialog, so two instances holding equal responses compare equal and hash alike.
 * That lets them serve as keys or be compared as emitted effects.
 */
package app.questionnaire;

import com.bralador.bralador.network.response.GenericDialogResponse;

public final class FinishWithDialog extends QuestionnaireEffect {
    public final GenericDialogResponse answerDialog;
    public FinishWithDialog(GenericDialogResponse answerDialog) {
        this.answerDialog = answerDialog;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof FinishWithDialog) {
            FinishWithDialog e = (FinishWithDialog)other;
            // answerDialog must be non-null; a null value throws NullPointerException here and in
            // hashCode.
            if (this.answerDialog.equals(e.answerDialog)) {
                return true;
            }
            return false;
        }
        else {
            return false;
        }
    }
    @Override
    public final int hashCode() {
        GenericDialogResponse genericDialogResp = this.answerDialog;
        return genericDialogResp.hashCode();
    }
    public final String toString() {
        return "FinishWithDialog(answerDialog=" + this.answerDialog + ")";
    }
}
