/*
 * Creates a new event per use, named btn_experience_scr_other_profile, that carries the isMutual
 * flag both as a field and as a text param entry. equals, hashCode and toString depend on that
 * flag only.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ExperienceClickEvent extends OtherProfileEvent {
    public final boolean isMutual;

    public ExperienceClickEvent(boolean isMutual) {
        // The static buildParams runs before super returns, and mask 4 is forwarded to
        // OtherProfileEvent.
        super("btn_experience_scr_other_profile", buildParams(isMutual), 4);
        this.isMutual = isMutual;
    }

    // Builds the params map including whether the profile connection is mutual
    private static LinkedHashMap buildParams(boolean isMutual) {
        LinkedHashMap params = MapsKt.linkedMapOf(new Pair("screen", "other_profile"));
        // false becomes the string "false", so the map reads {screen=other_profile,
        // is_mutual="false"}.
        params.put("is_mutual", String.valueOf(isMutual));
        return params;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ExperienceClickEvent) && this.isMutual == ((ExperienceClickEvent) obj).isMutual;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isMutual);
    }

    @Override
    public final String toString() {
        // Prints under the label ClickExperienceOtherUser, for example
        // ClickExperienceOtherUser(isMutual=true).
        return "ClickExperienceOtherUser(isMutual=" + this.isMutual + ")";
    }
}
