/*
 * Gives each of five ConnectionState constants a fixed case number from 1 for APPROVED to 5 for
 * NOT_CONNECTED, so a switch can rely on these numbers instead of the enum's own order. Each entry
 * is set in its own try block, so a constant missing at run time leaves its slot 0 while the
 * others are still filled. Any constant not listed also keeps 0.
 */
package com.bralador.bralador.fragments.search;

import com.bralador.bralador.managers.server.users.models.ConnectionState;

public abstract class UserStatusSwitchMap {

    // Maps each status ordinal to its switch case index
    public static final int[] $SwitchMap$com$bralador$bralador$managers$server$users$models$UserStatus = new int[ConnectionState.values().length];

    static {
        try {
            $SwitchMap$com$bralador$bralador$managers$server$users$models$UserStatus[ConnectionState.APPROVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bralador$bralador$managers$server$users$models$UserStatus[ConnectionState.PENDING_OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bralador$bralador$managers$server$users$models$UserStatus[ConnectionState.PENDING_OWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bralador$bralador$managers$server$users$models$UserStatus[ConnectionState.BLOCKED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bralador$bralador$managers$server$users$models$UserStatus[ConnectionState.NOT_CONNECTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
