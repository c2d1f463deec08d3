/*
 * Gson-mapped wrapper for a single URL string read from the "signedUrl" key.
 */
package com.bralador.bralador.managers.server.bralador;

import com.google.gson.annotations.SerializedName;

public class SignedUrl {

    @SerializedName("signedUrl")
    public String signedUrl;

}
