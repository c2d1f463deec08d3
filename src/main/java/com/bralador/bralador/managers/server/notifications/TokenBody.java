/*
 * Request body that registers a notification token, with an optional tracking id.
 */
package com.bralador.bralador.managers.server.notifications;

import com.google.gson.annotations.SerializedName;

public class TokenBody {
    @SerializedName("token")
    public String       token;
    @SerializedName("trackingId")
    public String       trackingId;

    public TokenBody(String tkn, String trckID) {

        token = tkn;
        trackingId = trckID;
    }

    /**
     * Leaves trackingId null.
     */
    public TokenBody(String token) {
        this.token = token;
    }
}
