/*
 * Closed set of navigation targets whose one case carries a URL to load outside the app.
 */
package com.bralador.bralador.ui.adapters

sealed class BaseChatViewNavigationTarget {
    data class LoadExternalURL(val url: String) : BaseChatViewNavigationTarget()
}
