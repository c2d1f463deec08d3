package com.bralador.bralador.managers.server.users.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Each count reads 0 when its key is absent.
 */
public class SimilarityUser implements Serializable {

    @SerializedName("userId")
    public String userId;

    @SerializedName("matchingSteps")
    public int matchingSteps;

    @SerializedName("matchingLifeChallenges")
    public int matchingLifeChallenges;

    @SerializedName("mutualConnections")
    public int mutualConnections;
}
