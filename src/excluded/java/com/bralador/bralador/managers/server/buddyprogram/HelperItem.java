package com.bralador.bralador.managers.server.buddyprogram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bralador.bralador.managers.server.users.models.User;

/**
 * Gson model of one suggested helper, where each field reads the JSON key named in its annotation.
 */
public class HelperItem {

    @SerializedName("user")
    @Expose
    public User user;
    @SerializedName("introduction")
    @Expose
    public String introduction;
    @SerializedName("context")
    @Expose
    public String context;
}
