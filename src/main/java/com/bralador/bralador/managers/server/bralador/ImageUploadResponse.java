/*
 * Gson-mapped response carrying a signature, a numeric timestamp, an API key and a public id, with
 * each field bound to its JSON key.
 */
package com.bralador.bralador.managers.server.bralador;

import com.google.gson.annotations.SerializedName;

public class ImageUploadResponse {

    @SerializedName("signature")
    public String signature;

    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("api_key")
    public String api_key;

    @SerializedName("public_id")
    public String public_id;
}
