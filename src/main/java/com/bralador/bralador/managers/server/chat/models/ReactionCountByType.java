/*
 * Per-type reaction counters read from JSON under the reaction names. ChatMessage.updateFrom
 * changes them one step at a time when a reaction is toggled locally.
 */
package com.bralador.bralador.managers.server.chat.models;

import java.io.Serializable;
import java.util.Objects;

public class ReactionCountByType implements Serializable {

    @com.google.gson.annotations.SerializedName("LIGHT_BULB")
    public int lightBulb;
    @com.google.gson.annotations.SerializedName("HEART")
    public int heart;
    @com.google.gson.annotations.SerializedName("BEEN_THERE")
    public int beenThere;

    /**
     * Adds the three counters; for example 2 hearts, 1 light bulb and 0 been-there give 3.
     */
    public final int total() {
        return lightBulb + heart + beenThere;
    }

    /**
     * NONE matches no case, so incrementing it changes nothing.
     */
    public final void increment(ReactionType type) {
        switch (type) {
            case HEART:
                heart++;
                break;
            case BEEN_THERE:
                beenThere++;
                break;
            case LIGHT_BULB:
                lightBulb++;
                break;
        }
    }

    /**
     * Counters never go below zero: decrementing a heart count of 3 gives 2, and a count of 0
     * stays 0. NONE leaves all three counters as they are.
     */
    public final void decrement(ReactionType type) {
        switch (type) {
            case HEART:
                heart = heart > 0 ? heart - 1 : heart;
                break;
            case BEEN_THERE:
                beenThere = beenThere > 0 ? beenThere - 1 : beenThere;
                break;
            case LIGHT_BULB:
                lightBulb = lightBulb > 0 ? lightBulb - 1 : lightBulb;
                break;
        }
    }

    /**
     * Two objects are equal when all three counters match, and a subclass instance is never equal
     * because of the getClass check.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        ReactionCountByType that = (ReactionCountByType) o;
        return lightBulb == that.lightBulb &&
                heart == that.heart &&
                beenThere == that.beenThere;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(lightBulb, heart, beenThere);
    }
}
