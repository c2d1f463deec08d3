/*
 * The list of journey steps for one user and one life challenge, as a single server response whose
 * identity is its id. Equality and hashing use only id, following the same rules as JourneyStep: a
 * null id makes an object equal to nothing, itself included, and the hash then falls back to the
 * superclass hash.
 */
package com.bralador.bralador.managers.server.user_journey.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JourneyStepsResponse implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("userId")
    public String userId;

    @SerializedName("lifeChallengeId")
    public String lifeChallengeId;

    @SerializedName("steps")
    public ArrayList<JourneyStep> steps;

    @Override
    public final boolean equals(Object o) {

        if (o == null) {
            return false;
        }

        if (!(o instanceof JourneyStepsResponse)) {
            return false;
        }

        String otherId = ((JourneyStepsResponse) o).id;

        if (otherId == null) {

            return false;
        }

        return  otherId.equals(id);
    }

    @Override
    public final int hashCode() {

        return (id == null) ? super.hashCode() : id.hashCode();
    }
}
