package com.bralador.bralador.managers.server.users.models;

import com.google.gson.annotations.SerializedName;

/**
 * success is boxed, so a missing flag (null) differs from false.
 */
public class UserResponse {
    @SerializedName("user")
    public User         user;

    @SerializedName("token")
    public String       token;

    @SerializedName("message")
    public String       message;

    @SerializedName("success")
    public Boolean      success;

}
