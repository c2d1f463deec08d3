package com.bralador.bralador.activities

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.theme2.BaseActivity
import com.bralador.bralador.R

/**
 * Shows the page in the URL_TO_LOAD extra inside the app; links stay in the same view. The action
 * bar shows only when WITH_ACTION_BAR is true.
 */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        if (!intent.getBooleanExtra(WITH_ACTION_BAR, false)) {
            supportActionBar?.hide()
        }
        val url = intent.getStringExtra(URL_TO_LOAD)
        if (url == null) {
            finish()
            return
        }
        val webView = findViewById<WebView>(R.id.webView)
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
    }

    companion object {
        const val URL_TO_LOAD = "URL_TO_LOAD"
        const val WITH_ACTION_BAR = "WITH_ACTION_BAR"
    }
}
