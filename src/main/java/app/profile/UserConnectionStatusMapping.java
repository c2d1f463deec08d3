/*
 * Builds a lookup table from UserConnectionStatus ordinals to small case numbers for switch
 * statements.
 */
package app.profile;

import com.bralador.bralador.managers.server.users.models.UserConnectionStatus;

/**
 * Maps connection status ordinals to switch indices.
 */
public abstract class UserConnectionStatusMapping {
    public static final int[] $SwitchMap$com$bralador$bralador$managers$server$users$models$UserConnectionStatus;

    static {
        // Sized by the enum's constant count; ordinals not set below stay 0.
        int[] ordinals = new int[UserConnectionStatus.values().length];
        // NoSuchFieldError is caught so the table still builds, with that entry left at 0, if the
        // constant is absent from the enum at run time.
        try {
            ordinals[UserConnectionStatus.NOT_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserConnectionStatus.PENDING_OWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bralador$bralador$managers$server$users$models$UserConnectionStatus = ordinals;
    }
}
