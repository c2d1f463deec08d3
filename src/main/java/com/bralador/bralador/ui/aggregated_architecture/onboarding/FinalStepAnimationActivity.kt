package com.bralador.bralador.ui.aggregated_architecture.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.deeplink.BaseParcelable
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityFinalStepAnimationBinding
import com.bralador.bralador.repositories.ConfigRepo
import org.koin.android.ext.android.inject
import ms.DispatchLambda

/**
 * The last onboarding step: the final animation shows the texts of the loaded onboarding data;
 * its continue button (DispatchLambda kind 6) opens the notification permission step (API 33+) or the
 * main screen at the next flow and closes the onboarding screens below.
 */
class FinalStepAnimationActivity : BaseActivity() {

    private val configRepo: ConfigRepo by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFinalStepAnimationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.finalAnimation.setupFinalAnimationTexts(configRepo.onBoardingDataResponse?.texts?.finalAnimation)
        binding.finalAnimation.findViewById<View>(R.id.obavlContinueBtn).setOnClickListener { DispatchLambda(this, 6)(it) }
    }

    /** The deep link the main screen opens after onboarding, and the survey flag handed on with it. */
    val nextFlow: BaseParcelable? get() = intent.getParcelableExtra(KEY_NEXT_FLOW)
    val surveyWhereAreFrom: Boolean get() = intent.getBooleanExtra(KEY_SURVEY_WHERE_ARE_FROM, false)

    companion object {
        private const val KEY_NEXT_FLOW = "_key_next_flow_"
        private const val KEY_SURVEY_WHERE_ARE_FROM = "_survey_where_are_from_"

        /** nextFlow is the deep link the main screen opens; null opens it at its default tab. */
        fun create(context: Context, nextFlow: BaseParcelable?, surveyWhereAreFrom: Boolean): Intent =
            Intent(context, FinalStepAnimationActivity::class.java)
                .putExtra(KEY_NEXT_FLOW, nextFlow)
                .putExtra(KEY_SURVEY_WHERE_ARE_FROM, surveyWhereAreFrom)
    }
}
