/*
 * Request body that marks notifications as read by their ids.
 */
package com.bralador.bralador.managers.server.notifications;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarkReadBody {

    @SerializedName("ids")
    public List<String> ids;
}
