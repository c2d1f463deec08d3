/*
 * Why a user is being promoted: a context type, the shared room or life challenge, counts of
 * matching steps, and a relevance score.
 */
package com.bralador.bralador.managers.server.users.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserContext implements Serializable {

    @SerializedName("type")
    public String type;

    @SerializedName("roomTitle")
    public String roomTitle;

    @SerializedName("roomId")
    public String roomId;

    @SerializedName("matchingStepsCount")
    public int matchingStepsCount;

    @SerializedName("lifeChallengeTitle")
    public String lifeChallengeTitle;

    @SerializedName("matchingStepsForType")
    public int matchingStepsForType;

    /**
     * A double, unlike the string scores in the search models.
     */
    @SerializedName("score")
    public double score;

}
