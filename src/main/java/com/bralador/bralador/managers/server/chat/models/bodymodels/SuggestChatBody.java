/*
 * Request body that suggests a new chat, carrying only its title.
 */
package com.bralador.bralador.managers.server.chat.models.bodymodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SuggestChatBody implements Serializable {

    @SerializedName("title")
    public String title;

}
