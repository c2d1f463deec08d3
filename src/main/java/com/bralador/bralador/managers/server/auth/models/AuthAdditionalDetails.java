/*
 * Holds a provider name plus either a provider access token or a nickname, depending on which
 * constructor is used; the other of the two stays null.
 */
package com.bralador.bralador.managers.server.auth.models;

import com.bralador.bralador.managers.server.auth.interfaces.AuthProvider;

public class AuthAdditionalDetails {

    protected String provider;
    protected String providerAccessToken;
    protected String nickName;

    public AuthAdditionalDetails(AuthProvider provider, String socialToken) {
        // Reads provider.provider, so a null provider argument throws NullPointerException.
        this.provider = provider.provider;
        providerAccessToken = socialToken;
    }

    public AuthAdditionalDetails(String nickName, AuthProvider provider) {
        super();
        this.provider = provider.provider;
        this.nickName = nickName;
    }
}
