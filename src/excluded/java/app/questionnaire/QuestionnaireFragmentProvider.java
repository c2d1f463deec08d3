/*
 * Supplies a value for a fragment, chosen by kind. Kind 0 resolves a Marker and kind 1 an
 * ImageManager, both through EventParams.resolve with b_2.w of the fragment. Any other kind
 * returns the fragment itself. The lookup runs again on every invoke, and nothing is cached here.
 */
package app.questionnaire;

import app.common.ImageManager;
import app.deeplink.Marker;
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.AppQuestionnaireDialogFragment;
import helpers.EventParams;

import kotlin.jvm.functions.Function0;

public final class QuestionnaireFragmentProvider implements Function0 {
    public final int kind;
    public final AppQuestionnaireDialogFragment fragment;

    public QuestionnaireFragmentProvider(AppQuestionnaireDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EventParams.resolve(Marker.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
            case 1:
                return EventParams.resolve(ImageManager.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
            default:
                return this.fragment;
        }
    }
}
