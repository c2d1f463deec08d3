package com.bralador.bralador.managers.server.auth.interfaces;

import com.bralador.bralador.managers.server.auth.models.AuthAdditionalDetails;

public interface AuthServer {

    /**
     * Authenticate the user with the server
     *
     * @param socialLoginToken this is the token acquired from the social
     *                         login
     * @param additionalDetails Additional relevant details
     */
    void authenticate(String socialLoginToken, AuthAdditionalDetails additionalDetails);

    /**
     * Takes the same social login token as authenticate, but no additional details.
     */
    void silentAuthenticate(String socialLoginToken);

    void markEmailVerified(String socialLoginToken);
}
