/*
 * Server reply to a chat suggestion; suggested stays false when the key is missing.
 */
package com.bralador.bralador.managers.server.chat.models.bodymodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SuggestChatResponse implements Serializable {

    @SerializedName("suggested")
    public boolean suggested;

}
