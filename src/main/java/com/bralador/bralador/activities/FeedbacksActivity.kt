package com.bralador.bralador.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityFeedbacksBinding

/**
 * The reviews screen of one user (helper or user reviews), opened with the reviewed user's id in
 * the user_id extra.
 */
class FeedbacksActivity : BaseActivity() {

    private lateinit var binding: ActivityFeedbacksBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbacksBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        const val USER_ID = "user_id"

        fun getIntent(context: Context, userId: String?): Intent =
            Intent(context, FeedbacksActivity::class.java).putExtra(USER_ID, userId)
    }
}
