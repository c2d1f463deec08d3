/*
 * Zero-argument action that reopens the avatar picker on its ProfileEditFragment. Both branches
 * call showAvatarPicker and return Unit, so kind 0, or any other value that falls to the default
 * branch, produces the same effect.
 */
package app.profile.edit;

import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileEditRetryAction implements Function0 {
    public final int kind;
    public final ProfileEditFragment fragment;

    public ProfileEditRetryAction(ProfileEditFragment profileEditFragment, int i) {
        this.kind = i;
        this.fragment = profileEditFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.showAvatarPicker();
                return Unit.INSTANCE;
            default:
                this.fragment.showAvatarPicker();
                return Unit.INSTANCE;
        }
    }
}
