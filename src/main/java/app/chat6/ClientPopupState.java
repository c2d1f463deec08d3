/*
 * Holds the client popup API together with a mutable response and a shown flag. A null API throws
 * NullPointerException at once; response starts null and shown starts false.
 */
package app.chat6;

import com.bralador.bralador.network.response.ClientPopupResponse;

public final class ClientPopupState {
    public ClientPopupResponse response;
    public boolean shown;
    public final app.network.api.ClientPopupApi popupSource;

    public ClientPopupState(app.network.api.ClientPopupApi apiInterface) {
        apiInterface.getClass();
        this.popupSource = apiInterface;
    }
}
