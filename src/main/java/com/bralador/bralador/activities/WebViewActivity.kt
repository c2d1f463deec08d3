package com.bralador.bralador.activities

import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityWebviewBinding

/**
 * Loads the page the router passes in the "URL_TO_LOAD" extra into the web view; the action bar
 * shows only when "WITH_ACTION_BAR" is true.
 */
class WebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!intent.getBooleanExtra("WITH_ACTION_BAR", false)) supportActionBar?.hide()
        intent?.getStringExtra("URL_TO_LOAD")?.let { binding.webView.loadUrl(it) }
    }
}
