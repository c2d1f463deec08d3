/*
 * Callback signalling, with no arguments, that the server is not available.
 */
package com.bralador.bralador.managers.server.base;

public interface ServerErrorListener {
    void onServerNotAvailable();
}
