/*
 * Event btn_message_scr_other_profile that carries screen other_profile plus is_connected as text.
 * Equality, hash and toString depend only on that flag.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class MessageOtherUserEvent extends OtherProfileEvent {
    public final boolean isConnected;

    private static LinkedHashMap parametersFor(boolean isConnected) {
        LinkedHashMap parameters = kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "other_profile"));
        parameters.put("is_connected", String.valueOf(isConnected));
        return parameters;
    }

    public MessageOtherUserEvent(boolean isConnected) {
        // Mask 4 leaves bit 2 clear (4 & 2 == 0), so OtherProfileEvent keeps this map; for
        // example, false gives is_connected="false".
        super("btn_message_scr_other_profile", parametersFor(isConnected), 4);
        this.isConnected = isConnected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof MessageOtherUserEvent) && this.isConnected == ((MessageOtherUserEvent) other).isConnected;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so equal events hash alike.
        return Boolean.hashCode(this.isConnected);
    }

    @Override
    public final String toString() {
        return "ClickMessageOtherUser(isConnected=" + this.isConnected + ")";
    }
}
