/*
 * Holds the client configuration parsed by Gson: update flags, update texts and optional
 * collaborator settings.
 */
package com.bralador.bralador.managers.server.bralador

import com.bralador.bralador.managers.server.bralador.collaborations.CollaboratorsConfig

import com.google.gson.annotations.SerializedName

class ClientConfig {
    /**
     * Setters are private, so values come only from deserialization. Keys absent from the JSON
     * keep these defaults: null, false or empty.
     */
    @SerializedName("collaboratorsConfig")
    var collaboratorsConfig: CollaboratorsConfig? = null
        private set

    @SerializedName("forceUpdate")
    var forceUpdate: Boolean = false
        private set

    @SerializedName("recommendUpdate")
    var recommendUpdate: Boolean = false
        private set

    @SerializedName("updateTitle")
    var updateTitle: String = ""
        private set

    @SerializedName("updateBody")
    var updateBody: String = ""
        private set
}
