package app.chat6;

import com.bralador.bralador.managers.server.users.models.UserEventType;

public abstract class EventTypeMapping {

    public static final int[] $SwitchMap$com$bralador$bralador$managers$server$users$models$UserEventType;

    static {
        // Unlisted constants stay 0. Catching NoSuchFieldError leaves a missing constant at 0
        // instead of failing class initialization.
        int[] mapping = new int[UserEventType.values().length];
        try {
            mapping[UserEventType.COMPLETED_LOYALTY_BADGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[UserEventType.LOYALTY_PROGRESS_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$bralador$bralador$managers$server$users$models$UserEventType = mapping;
    }
}
