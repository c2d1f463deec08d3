/*
 * A single step in a user's journey: a title, a raw status string and a stepId. StepStatus maps
 * the status strings to enum constants and gives each a separate name for analytics. Equality and
 * hashing depend only on stepId, so steps that differ in title or status still count as the same
 * step in sets and maps.
 */
package com.bralador.bralador.managers.server.user_journey.models;

import com.bralador.bralador.managers.server.chat.models.ObjectWithId;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JourneyStep extends ObjectWithId implements Serializable {

    public enum StepStatus {

        NONE("NONE", "empty"),
        BEEN_THERE("BEEN_THERE", "been_there"),
        FOLLOWING("FOLLOWING", "there_now");

        public String type;
        public String analyticsName;

        StepStatus(String type, String analyticsName) {

            this.type = type;
            this.analyticsName = analyticsName;
        }

        /**
         * Compares each constant's type text with the input and falls back to NONE on no match;
         * for example, "FOLLOWING" gives FOLLOWING (analytics "there_now"), while "DONE" or null
         * gives NONE.
         */
        public static StepStatus fromType (String type) {

            for (StepStatus status :StepStatus.values()) {
                if (status.type.equals(type)) {
                    return status;
                }
            }

            return NONE;
        }

        public String type() {
            return type;
        }
    }

    public JourneyStep(String stepId) {

        this.stepId = stepId;
    }

    public JourneyStep(String stepId, String status) {

        this.stepId = stepId;
        this.status = status;
    }

    @SerializedName("title")
    public String title;

    @SerializedName("status")
    public String status;

    @SerializedName("stepId")
    public String stepId;

    /**
     * The step is equal to any JourneyStep, subclasses included, whose non-null stepId equals this
     * one's; a step whose stepId is null equals nothing, not even itself.
     */
    @Override
    public final boolean equals(Object o) {

        if (o == null) {
            return false;
        }

        if (!(o instanceof JourneyStep)) {
            return false;
        }

        String otherStepId = ((JourneyStep) o).stepId;

        if (otherStepId == null) {

            return false;
        }

        return  otherStepId.equals(stepId);
    }

    /**
     * Uses the hash of stepId, so it agrees with equals; with no stepId it falls back to the
     * superclass hash.
     */
    @Override
    public final int hashCode() {

        return (stepId == null) ? super.hashCode() : stepId.hashCode();
    }

    /**
     * Prints as "[title, status, stepId]", for example "[Intro, FOLLOWING, s1]", with "null" for
     * any missing field.
     */
    @Override
    public final String toString() {

        return "[" +
                title + ", " +
                status + ", " +
                stepId + "]";
    }
}
