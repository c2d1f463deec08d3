/*
 * A dialog click listener whose which code, fixed at construction, chooses the
 * PermissionCheckerFragment callback to run.
 */
package app.permissions;

import android.content.DialogInterface;

import com.bralador.bralador.utils.permissions.PermissionCheckerFragment;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final PermissionCheckerFragment fragment;

    public PermissionDialogClickListener(PermissionCheckerFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // The button id passed to onClick is ignored. Code 0 accepts the rationale, code 2 accepts
        // the permanent-denial prompt, and code 1 or any other value reports the permissions as
        // denied.
        switch (which) {
            case 0:
                fragment.onRationaleAccepted();
                break;
            case 1:
                fragment.onPermissionsDenied();
                break;
            case 2:
                fragment.onPermanentDenialAccepted();
                break;
            default:
                fragment.onPermissionsDenied();
                break;
        }
    }
}
