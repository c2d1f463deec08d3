/*
 * Maps PrivateNotificationType ordinals to switch case numbers: COMPLETED_LOYALTY_BADGE to 1,
 * LOYALTY_PROGRESS_UPDATE to 2, and every other constant to 0.
 */
package app.chat6;

import com.bralador.bralador.managers.server.users.models.PrivateNotificationType;

public abstract class EventTypeMapping {

    public static final int[] $SwitchMap$com$bralador$bralador$managers$server$users$models$UserEventType;

    static {
        int[] mapping = new int[PrivateNotificationType.values().length];
        // Catching NoSuchFieldError lets the table still build if a constant is absent at run
        // time; that slot stays 0.
        try {
            mapping[PrivateNotificationType.COMPLETED_LOYALTY_BADGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PrivateNotificationType.LOYALTY_PROGRESS_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$bralador$bralador$managers$server$users$models$UserEventType = mapping;
    }
}
