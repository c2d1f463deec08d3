package com.bralador.bralador.managers.server.bralador;

import gf.b_2;

public class ImageUploadResponse {

    @b_2("signature")
    public String signature;

    @b_2("timestamp")
    public long timestamp;

    @b_2("api_key")
    public String api_key;

    @b_2("public_id")
    public String public_id;
}
