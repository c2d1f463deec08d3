/*
 * One hit from the server search. It can carry a user, chat, journey step, message or life
 * challenge, along with which field matched, the highlighted fragments, a score and the result
 * kind. Any entity the JSON leaves out stays null.
 */
package com.bralador.bralador.managers.server.users.models;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Match implements Serializable {

    @SerializedName("user")
    public User user;

    @SerializedName("chat")
    public ChatRoom chat;

    @SerializedName("step")
    public JourneyStep step;

    @SerializedName("matchedField")
    public String matchedField;

    @SerializedName("highlight")
    public ArrayList<String> highlight;

    /**
     * A string, like the other score fields in the search models, so comparing scores as numbers
     * means parsing them.
     */
    @SerializedName("matchingScore")
    public String matchingScore;

    @SerializedName("resultType")
    public String resultType;

    public String matchId;
    public int matchRank;

    public String matchText;

    @SerializedName("message")
    public ChatMessage message;

    @SerializedName("lifeChallenge")
    public LifeChallengeItem lifeChallenge;
}
