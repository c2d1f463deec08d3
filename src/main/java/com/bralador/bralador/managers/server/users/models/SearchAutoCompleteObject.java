package com.bralador.bralador.managers.server.users.models;

import com.bralador.bralador.managers.server.chat.models.ObjectWithId;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Same fields as AutoCompleteSearchResult plus matchedField. matchingScore is text, so parse it
 * before sorting.
 */
public class SearchAutoCompleteObject extends ObjectWithId implements Serializable {

    @SerializedName("term")
    public String term;

    @SerializedName("type")
    public String type;

    @SerializedName("resultType")
    public String resultType;

    @SerializedName("matchingScore")
    public String matchingScore;

    @SerializedName("matchedField")
    public String matchedField;

    @SerializedName("categoryText")
    public String categoryText;

    @SerializedName("image")
    public String image;
}
