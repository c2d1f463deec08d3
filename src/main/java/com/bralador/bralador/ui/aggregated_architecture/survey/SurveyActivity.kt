package com.bralador.bralador.ui.aggregated_architecture.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivitySurveyBinding
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.EvaluationSurveyDto

/**
 * Hosts an in-app survey. Its extras are the bundle made by [createSurveyBundle]: whether it comes
 * from onboarding, an optional typeform screen and the survey to run. They are the start arguments
 * of the survey's question screens (survey_nav_graph: SurveyInitiateFragment first), which drive
 * the toolbar, progress bar and Next button below them through [ISurveyListener]. Without a survey
 * it closes at once.
 */
class SurveyActivity : BaseActivity(), ISurveyListener {

    companion object {
        fun getIntent(context: Context, bundle: Bundle): Intent =
            Intent(context, SurveyActivity::class.java).putExtras(bundle)
    }

    private lateinit var binding: ActivitySurveyBinding

    private var backListener: (() -> Unit)? = null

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
        // The nav host is restored by the fragment manager on recreation.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.survey_nav_graph, extras)
            supportFragmentManager.beginTransaction()
                .replace(R.id.survey_nav_host_fragment, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }

    /** Pops the question screen; the fragments call it after stepping back. */
    override fun onSupportNavigateUp(): Boolean =
        (supportFragmentManager.findFragmentById(R.id.survey_nav_host_fragment) as? NavHostFragment)
            ?.navController?.navigateUp() ?: super.onSupportNavigateUp()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backListener?.invoke()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setToolbarVisibility(visibility: Int) {
        binding.toolBarSurvey.root.visibility = visibility
    }

    override fun setHomeAsUpIndicator(resId: Int?) {
        supportActionBar?.setDisplayHomeAsUpEnabled(resId != null)
        resId?.let { supportActionBar?.setHomeAsUpIndicator(it) }
    }

    override fun setProgressBarVisibility(visibility: Int) {
        binding.bottomBar.pbPercentage.visibility = visibility
    }

    override fun setProgressBar(progress: Int) {
        binding.bottomBar.pbPercentage.visibility = View.VISIBLE
        binding.bottomBar.pbPercentage.progress = progress
    }

    override fun setButtonNextVisibility(visibility: Int) {
        binding.bottomBar.btNext.visibility = visibility
    }

    override fun setButtonNextEnabled(isEnabled: Boolean) {
        binding.bottomBar.btNext.isEnabled = isEnabled
    }

    override fun setUpNextButtonListener(listener: (() -> Unit)?) {
        binding.bottomBar.btNext.setOnClickListener(listener?.let { { _: View -> it() } })
    }

    override fun setUpBackListener(listener: (() -> Unit)?) {
        backListener = listener
    }

    override fun onLoading(isLoading: Boolean) {
        binding.bottomBar.btNext.isEnabled = !isLoading
    }
}
