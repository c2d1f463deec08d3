package app.profile;

import com.bralador.bralador.managers.server.users.models.UserConnectionStatus;

/**
 * Maps each UserConnectionStatus (ConnectionStatusType) ordinal to a fixed case number from 1 to 5, so switches do not
 * depend on the enum's constant order. Any constant not listed here keeps 0.
 */
public abstract class ConnectionStatusMap {
    public static final int[] $SwitchMap$com$bralador$bralador$managers$server$users$models$ConnectionStatusType;

    static {
        int[] connectionStatusMapArr = new int[UserConnectionStatus.values().length];
        // A constant that is absent from the enum at run time raises NoSuchFieldError. Catching it
        // leaves that slot at 0 instead of failing class initialization.
        try {
            connectionStatusMapArr[UserConnectionStatus.APPROVED.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError ignore) {
        }
        try {
            connectionStatusMapArr[UserConnectionStatus.PENDING_OTHER.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError ignore) {
        }
        try {
            connectionStatusMapArr[UserConnectionStatus.PENDING_OWN.ordinal()] = 3;
        } catch (java.lang.NoSuchFieldError ignore) {
        }
        try {
            connectionStatusMapArr[UserConnectionStatus.NOT_CONNECTED.ordinal()] = 4;
        } catch (java.lang.NoSuchFieldError ignore) {
        }
        try {
            connectionStatusMapArr[UserConnectionStatus.BLOCKED.ordinal()] = 5;
        } catch (java.lang.NoSuchFieldError ignore) {
        }
        $SwitchMap$com$bralador$bralador$managers$server$users$models$ConnectionStatusType = connectionStatusMapArr;
    }
}
