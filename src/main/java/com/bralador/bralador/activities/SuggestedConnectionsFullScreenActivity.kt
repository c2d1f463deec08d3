package com.bralador.bralador.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.SuggestedConnectionsFullScreenLayoutBinding
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel

/**
 * The full-screen suggested connections that the paywall opens after a subscription, with the
 * suggestions' type. Only what the paywall uses so far: its intent and layout; the suggestions
 * list (SuggestedConnectionsFullScreenFragment) waits in src/excluded.
 */
class SuggestedConnectionsFullScreenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SuggestedConnectionsFullScreenLayoutBinding.inflate(layoutInflater).root)
    }

    companion object {
        const val EXTRA_TYPE = "type"

        fun getIntent(context: Context, type: SuggestionsServerModel.Type): Intent =
            Intent(context, SuggestedConnectionsFullScreenActivity::class.java).putExtra(EXTRA_TYPE, type)
    }
}
