/*
 * Builds and shows a non-cancelable permission dialog for a ProfileEditFragment when given a
 * PermissionsRequest, then returns Unit. Kind 0 shows the rationale message with a retry button.
 * Any other kind shows the permanently-denied message with a settings button. Both add a cancel
 * button, and the PermissionDialogClickListener and DialogDismissListener kinds differ per branch.
 */
package app.profile.edit;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileEditFragment;

import dialog.DialogBuilder;

import app.permission.notification.DialogDismissListener;

import app.permissions.PermissionsRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionRationaleDialog implements Function1 {
    public final int kind;
    public final ProfileEditFragment fragment;

    public PermissionRationaleDialog(ProfileEditFragment profileEditFragment, int i) {
        this.kind = i;
        this.fragment = profileEditFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        ProfileEditFragment profileEditFragment = this.fragment;
        PermissionsRequest permissionsRequest = (PermissionsRequest) obj;
        switch (i) {
            case 0:
                // getClass throws NullPointerException on a null request, so a null argument fails
                // before any dialog is built; requireContext throws if the fragment is not
                // attached.
                permissionsRequest.getClass();
                DialogBuilder builder = new DialogBuilder(profileEditFragment.requireContext());
                builder.setMessage(R.string.edit_profile_permission_rationale_message);
                // cancelable is set to false before show, so the built dialog cannot be cancelled
                // away and the user leaves through one of its two buttons.
                builder.params.cancelable = false;
                builder.setPositiveButton(R.string.retry, new PermissionDialogClickListener(profileEditFragment, 0)).setNegativeButton(R.string.cancel, new DialogDismissListener(3)).show();
                return Unit.INSTANCE;
            default:
                permissionsRequest.getClass();
                DialogBuilder builder2 = new DialogBuilder(profileEditFragment.requireContext());
                builder2.setMessage(R.string.feature_request_user_permanently_denied_permission_message);
                builder2.params.cancelable = false;
                builder2.setPositiveButton(R.string.settings, new PermissionDialogClickListener(profileEditFragment, 1)).setNegativeButton(R.string.cancel, new DialogDismissListener(4)).show();
                return Unit.INSTANCE;
        }
    }
}
