package com.bralador.bralador.ui.aggregated_architecture.survey.web

import app.theme2.BaseActivity
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import app.chat6.MultiHolder
import com.bralador.bralador.R
import app.ui.holder.TaggedHolder
import survey.WebSurveyDisplayData

class WebSurveyActivity : BaseActivity() {

    private lateinit var binding: MultiHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MultiHolder.inflateWebSurvey(layoutInflater)
        setContentView(binding.primary as ConstraintLayout)
        setSupportActionBar((binding.secondary as TaggedHolder)._second as Toolbar)

        // Skips adding a fragment again when a tagged instance is already present.
        if (supportFragmentManager.findFragmentByTag("WebEvaluationSurveyFragment") != null) {
            return
        }

        val displayData = intentExtras()
            ?.getParcelable<Parcelable>("ARG_WEB_SURVEY_DISPLAY_DATA") as? WebSurveyDisplayData
        // Closes the activity when the extras, the display data or the URL is missing. The
        // fragment is only created with a URL.
        if (displayData?.url == null) {
            finish()
            return
        }

        val fragment = WebEvaluationSurveyFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARG_WEB_SURVEY_DISPLAY_DATA", displayData)
            }
        }
        // allowStateLoss lets the commit go through even after state has been saved, at the cost
        // of losing it on restore.
        supportFragmentManager.commit(allowStateLoss = true) {
            add(R.id.web_view_evaluation_survey_container, fragment, null)
        }
    }
}
