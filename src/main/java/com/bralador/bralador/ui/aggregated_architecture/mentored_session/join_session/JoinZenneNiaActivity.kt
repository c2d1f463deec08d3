package com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityJoinZenneNiaBinding

/**
 * The list of mentored sessions the user can join; it takes no extras.
 */
class JoinZenneNiaActivity : BaseActivity() {

    private lateinit var binding: ActivityJoinZenneNiaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinZenneNiaBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, JoinZenneNiaActivity::class.java)
    }
}
