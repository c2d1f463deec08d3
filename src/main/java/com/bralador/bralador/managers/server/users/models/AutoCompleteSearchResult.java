/*
 * One autocomplete suggestion from the server search, with its term, kinds, category text and
 * image. All fields are strings, matchingScore included, so comparing scores as numbers means
 * parsing them first.
 */
package com.bralador.bralador.managers.server.users.models;

import com.bralador.bralador.managers.server.chat.models.ObjectWithId;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AutoCompleteSearchResult extends ObjectWithId implements Serializable {

    @SerializedName("term")
    public String term;

    @SerializedName("type")
    public String type;

    @SerializedName("resultType")
    public String resultType;

    @SerializedName("matchingScore")
    public String matchingScore;

    @SerializedName("categoryText")
    public String categoryText;

    @SerializedName("image")
    public String image;

}
