/*
 * Builds a one-element ArrayList on demand for a ProfileFeedbackFragment, and kind chooses what
 * the list holds.
 */
package app.profile.edit;

import android.os.BaseBundle;

import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileFeedbackFragment;

import helpers.AppUtils;

import kotlin.jvm.functions.Function0;

public final class ProfileFeedbackLazyProvider implements Function0 {
    public final ProfileFeedbackFragment fragment;
    public final int kind;

    public ProfileFeedbackLazyProvider(ProfileFeedbackFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ProfileFeedbackFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Arguments are read when invoke runs. With no arguments bundle, or no "user_id"
                // key, the list holds a single null rather than being empty.
                BaseBundle arguments = fragment.getArguments();
                return kotlin.collections.CollectionsKt.arrayListOf(arguments != null ? arguments.getString("user_id") : null);
            default:
                // Other kinds wrap the fragment's dataObserver field.
                return kotlin.collections.CollectionsKt.arrayListOf(fragment.dataObserver);
        }
    }
}
