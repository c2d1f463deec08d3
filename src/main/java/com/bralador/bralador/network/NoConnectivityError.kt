/*
 * IOException subclass whose message getter always returns one fixed text.
 */
package com.bralador.bralador.network

import java.io.IOException

class NoConnectivityError : IOException() {
    override val message: String
        get() = "No connectivity exception"
}
