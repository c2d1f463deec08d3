package com.bralador.bralador.ui.aggregated_architecture.mentored_session.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityMentoredSessionInfoBinding

/**
 * The information screen of one mentored session, opened with the session id under the
 * input_data extra.
 */
class JaldaZaActivity : BaseActivity() {

    private lateinit var binding: ActivityMentoredSessionInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMentoredSessionInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        const val INPUT_DATA = "input_data"

        fun getIntent(context: Context, sessionId: String): Intent =
            Intent(context, JaldaZaActivity::class.java).putExtra(INPUT_DATA, sessionId)
    }
}
