package com.bralador.bralador.managers.network;

/**
 * This is the single entry point for re-reading connectivity and broadcasting the result.
 */
public interface NetworkManager {

    /**
     * checks if there is network connection and notifies the connectivity listeners
     */
    void checkNetworkState();
}
