package com.bralador.bralador.ui.aggregated_architecture.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivitySurveyBinding
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.EvaluationSurveyDto

/**
 * Hosts an in-app survey. Its extras are the bundle made by [createSurveyBundle]: whether it comes
 * from onboarding, an optional typeform screen and the survey to run. The question screens
 * (survey/questions) are not built yet, so the screen shows its layout with the survey's title;
 * without a survey it closes at once.
 */
class SurveyActivity : BaseActivity() {

    companion object {
        fun getIntent(context: Context, bundle: Bundle): Intent =
            Intent(context, SurveyActivity::class.java).putExtras(bundle)
    }

    private lateinit var binding: ActivitySurveyBinding

    var isFromOnBoarding: Boolean = false
        private set

    var evaluationSurvey: EvaluationSurveyDto? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySurveyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBarSurvey.root)

        val extras = intentExtras
        isFromOnBoarding = extras?.getBoolean(SURVEY_WHERE_ARE_FROM_KEY, false) ?: false
        evaluationSurvey = extras?.getParcelable(KEY_EVALUATION_SURVEY)
        val survey = evaluationSurvey
        if (survey == null) {
            finish()
            return
        }
        supportActionBar?.title = survey.survey?.title ?: survey.webSurvey?.title
    }
}
