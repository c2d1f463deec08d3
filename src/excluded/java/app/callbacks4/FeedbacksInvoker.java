/*
 * Supplies the argument list for FeedbacksActivity, chosen by kind: 0 reads it from the launching
 * intent, and any other value takes the activity's feedbackParams field.
 */
package app.callbacks4;

import com.bralador.bralador.activities.FeedbacksActivity;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function0;

public final class FeedbacksInvoker implements Function0 {
    public final int kind;
    public final FeedbacksActivity activity;

    public FeedbacksInvoker(FeedbacksActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        FeedbacksActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Gives two items, user_id and then reviews; a missing extra becomes a null entry.
                return kotlin.collections.CollectionsKt.arrayListOf(activity.getIntent().getStringExtra("user_id"), activity.getIntent().getParcelableExtra("reviews"));
            default:
                return kotlin.collections.CollectionsKt.arrayListOf(activity.feedbackParams);
        }
    }
}
