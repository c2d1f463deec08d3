package com.bralador.bralador.fragments.search;

import com.bralador.bralador.managers.server.users.models.UserStatus;

public abstract class UserStatusSwitchMap {

    // Maps each status ordinal to its switch case index
    public static final int[] $SwitchMap$com$bralador$bralador$managers$server$users$models$UserStatus = new int[UserStatus.values().length];

    static {
        try {
            $SwitchMap$com$bralador$bralador$managers$server$users$models$UserStatus[UserStatus.APPROVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bralador$bralador$managers$server$users$models$UserStatus[UserStatus.PENDING_OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bralador$bralador$managers$server$users$models$UserStatus[UserStatus.PENDING_OWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bralador$bralador$managers$server$users$models$UserStatus[UserStatus.BLOCKED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bralador$bralador$managers$server$users$models$UserStatus[UserStatus.NOT_CONNECTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
