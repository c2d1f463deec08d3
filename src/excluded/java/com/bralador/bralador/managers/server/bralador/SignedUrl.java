package com.bralador.bralador.managers.server.bralador;

import gf.b_2;

public class SignedUrl {

    /**
     * Single field; signedUrl stays null unless assigned.
     */
    @b_2("signedUrl")
    public String signedUrl;

}
