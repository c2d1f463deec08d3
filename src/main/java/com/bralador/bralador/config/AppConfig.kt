/*
 * Build presets that each hold a debug-display flag, a Crashlytics flag and a server base URL;
 * currentConfig always resolves to RELEASE.
 */
package com.bralador.bralador.config

enum class AppConfig(var displayDebugBug: Boolean, val isCrashlyticsEnabled: Boolean, var baseURL: String) {
    DEBUG(true, true, "https://api.service.example"),
    RELEASE(false, true, "https://api.service.example");

    val isRelease: Boolean
        get() = this == RELEASE

    companion object {
        @JvmStatic
        fun currentConfig(): AppConfig = valueOf("release".uppercase())
    }

}
