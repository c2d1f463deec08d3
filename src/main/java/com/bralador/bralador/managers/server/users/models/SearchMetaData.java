package com.bralador.bralador.managers.server.users.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * matches starts as an empty list, so it is non-null unless the JSON sets it.
 */
public class SearchMetaData implements Serializable {

    public SearchMetaData() {
        matches = new ArrayList<>();
    }

    @SerializedName("matches")
    public ArrayList<Match> matches;

    @SerializedName("totalCount")
    public int totalCount;
}
