/*
 * Wraps one ClientInteractionApi in a final field so it can be passed around and reached as api.
 */
package app.chat6;

import org.jetbrains.annotations.NotNull;

import app.network.api.ClientInteractionApi;

/**
 * Holds the client interaction API.
 */

public final class ClientInteractionHolder {
    @NotNull
    public final ClientInteractionApi api;

    public ClientInteractionHolder(@NotNull ClientInteractionApi api) {
        this.api = api;
    }

}
