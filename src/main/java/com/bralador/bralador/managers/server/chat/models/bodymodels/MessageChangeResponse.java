/*
 * Gson body of the server's reply to a change on a message, with one flag for each outcome; any
 * key the reply leaves out stays false.
 */
package com.bralador.bralador.managers.server.chat.models.bodymodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageChangeResponse implements Serializable {

    @SerializedName("isDeleted")
    public boolean isDeleted;

    @SerializedName("marked")
    public boolean makred;

    @SerializedName("reported")
    public boolean reported;
}
