package com.bralador.bralador.managers.server.buddyprogram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of suggested helpers. Absent keys leave items null and totalCount 0.
 */
public class SuggestedHelperResponse {

    @SerializedName("totalCount")
    @Expose
    public int totalCount;
    @SerializedName("items")
    @Expose
    public ArrayList<HelperItem> items;

}
