package app.access;

import com.bralador.bralador.network.response.ExpiredAccessDialog;

/**
 * One value of the expired-access stream: whether access has expired, and the texts of the dialog
 * to show then (null when the user config holds none).
 */
public final class ExpiredAccessEvent {
    public final boolean expired;
    public final ExpiredAccessDialog dialog;

    public ExpiredAccessEvent(boolean expired, ExpiredAccessDialog dialog) {
        this.expired = expired;
        this.dialog = dialog;
    }
}
