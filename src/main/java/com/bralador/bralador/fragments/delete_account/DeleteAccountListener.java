/*
 * Reports the outcome of an account deletion: the server response, or a failure.
 */
package com.bralador.bralador.fragments.delete_account;

import com.bralador.bralador.managers.server.auth.models.DeleteAccountResponse;

public interface DeleteAccountListener {
    void onUserDeleted(DeleteAccountResponse response);
    void onUserDeleteFailed();
}
