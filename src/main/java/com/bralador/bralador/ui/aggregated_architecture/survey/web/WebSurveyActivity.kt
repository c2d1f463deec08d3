/*
 * Opens a web survey: getIntent puts WebSurveyDisplayData into the extras, and onCreate sets the
 * toolbar as the action bar and passes the same data, under the same key, to a
 * WebEvaluationSurveyFragment. The fragment is added only once, and data without a URL closes the
 * activity at once.
 */
package com.bralador.bralador.ui.aggregated_architecture.survey.web

import app.theme2.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.commit
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityWebSurveyBinding
import survey.WebSurveyDisplayData

class WebSurveyActivity : BaseActivity() {

    companion object {
        fun getIntent(context: Context, data: WebSurveyDisplayData): Intent =
            Intent(context, WebSurveyActivity::class.java)
                .putExtra("ARG_WEB_SURVEY_DISPLAY_DATA", data)
    }

    private lateinit var binding: ActivityWebSurveyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebSurveyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBarWebSurvey.root)

        // After recreation the fragment manager has already restored the tagged fragment, so
        // adding it again would stack a second copy. The toolbar is set before this return so the
        // restored fragment still finds an action bar.
        if (supportFragmentManager.findFragmentByTag("WebEvaluationSurveyFragment") != null) {
            return
        }

        val displayData = intentExtras
            ?.getParcelable<Parcelable>("ARG_WEB_SURVEY_DISPLAY_DATA") as? WebSurveyDisplayData
        // Covers both missing data and data without a URL.
        if (displayData?.url == null) {
            finish()
            return
        }

        val fragment = WebEvaluationSurveyFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARG_WEB_SURVEY_DISPLAY_DATA", displayData)
            }
        }
        // The commit will not throw if the state has already been saved, and its tag matches the
        // lookup above.
        supportFragmentManager.commit(allowStateLoss = true) {
            add(R.id.web_view_evaluation_survey_container, fragment, "WebEvaluationSurveyFragment")
        }
    }
}
