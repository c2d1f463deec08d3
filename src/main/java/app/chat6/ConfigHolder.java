package app.chat6;

import org.jetbrains.annotations.NotNull;

import app.network.api.ClientInteractionApi;

/**
 * Holds the client interaction API.
 */

public final class ConfigHolder {
    @NotNull
    public final ClientInteractionApi config;

    /**
     * The field is final, so the API is fixed at construction.
     */
    public ConfigHolder(@NotNull ClientInteractionApi config) {
        this.config = config;
    }

}
