package com.bralador.bralador.ui.aggregated_architecture.typeform

import android.os.Bundle
import android.os.Parcelable

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.a_2

import com.bralador.bralador.R

import app.theme2.BaseActivity
import app.chat6.MultiHolder
import app.ui.holder.TaggedHolder
import app.navigation.WebScreenDisplayData

class WebScreenActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: MultiHolder

    override fun onCreate(savedBundle: Bundle?) {
        super.onCreate(savedBundle)
        binding = MultiHolder.inflateWebSurvey(layoutInflater)

        setContentView(binding.primary as ConstraintLayout)

        setSupportActionBar((binding.secondary as TaggedHolder).second as Toolbar)

        // A fragment with this tag is restored by the fragment manager on recreation, so a second
        // one is not added.
        if (supportFragmentManager.findFragmentByTag("WebScreenFragment") != null) {
            return
        }
        val extras = argumentsBundle()
        // Null when extras are missing or the value is not a WebScreenDisplayData. Null is still
        // passed on under the same key.
        val displayData: WebScreenDisplayData? = extras
            ?.getParcelable<Parcelable>("ARG_TYPEFORM_SCREEN_DISPLAY_DATA") as? WebScreenDisplayData

        // The display data reaches the fragment only through its arguments, so they are set before
        // the transaction runs.
        val fragment: Fragment = WebScreenFragment()

        val fragBundle = Bundle()
        fragBundle.putParcelable("ARG_TYPEFORM_SCREEN_DISPLAY_DATA", displayData)

        fragment.setArguments(fragBundle)

        val fragmentManager = supportFragmentManager
        val transaction = a_2(fragmentManager)
        transaction.e(R.id.web_view_evaluation_survey_container, fragment, null)
        transaction.i(true, true)
    }
}
