package com.bralador.bralador.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bralador.bralador.databinding.ActivityJoinCommunityBinding

/**
 * The join-community screen that the main screen, chats, goals and loyalty open. It shows its
 * layout; the category list comes with JoinCommunityViewModelImpl, which waits in src/excluded.
 */
class JoinCommunityActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityJoinCommunityBinding.inflate(layoutInflater).root)
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, JoinCommunityActivity::class.java)

        fun getIntent(context: Context): Intent = createIntent(context)
    }
}
