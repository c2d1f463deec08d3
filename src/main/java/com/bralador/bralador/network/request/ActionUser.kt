/*
 * Gson request body holding one nullable user id, marked with @Expose.
 */
package com.bralador.bralador.network.request

import com.google.gson.annotations.Expose

data class ActionUser (
    @Expose
    var userId : String?
)
