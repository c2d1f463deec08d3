package com.bralador.bralador.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bralador.bralador.ui.aggregated_architecture.social.readcontent.ContentFeedFragment

/** Hosts the content feed of the goal named by its "goal_id" extra (the goals check-up's read-posts action). */
class ContentFeedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ContentFeedFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
