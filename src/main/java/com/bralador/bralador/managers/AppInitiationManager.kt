package com.bralador.bralador.managers

/**
 * Holds a single mutable appInitiated flag that starts false.
 */
class AppInitiationManager {
    var appInitiated: Boolean = false
}
