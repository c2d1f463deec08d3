package com.bralador.bralador.activities.experiences.steps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityCalvaTorBinding
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.viewModels.CalvaTorViewModel

/**
 * The steps of one life challenge's journey; opened with the challenge, the context it is opened
 * from (e.g. "update_experience"), whether the steps can be edited and the user's journey, and
 * shows the steps layout.
 */
class CalvaTorActivity : BaseActivity() {

    private lateinit var binding: ActivityCalvaTorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalvaTorBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        const val LIFE_CHALLENGE = "ESA_LIFE_CHALLENGE"
        const val USER_JOURNEY = "ESA_EJ"
        // No caller names the next two keys; they follow the two above and are a guess.
        const val FROM_CONTEXT = "ESA_FROM_CONTEXT"
        const val IS_EDITABLE = "ESA_IS_EDITABLE"

        fun getIntent(
            context: Context,
            lifeChallenge: LifeChallengeItem,
            fromContext: String,
            isEditable: Boolean,
            userJourney: CalvaTorViewModel.UserJourneyItem?
        ): Intent = Intent(context, CalvaTorActivity::class.java).apply {
            putExtra(LIFE_CHALLENGE, lifeChallenge)
            putExtra(FROM_CONTEXT, fromContext)
            putExtra(IS_EDITABLE, isEditable)
            userJourney?.let { putExtra(USER_JOURNEY, it) }
        }
    }
}
