/*
 * Hosts a web screen fragment under a toolbar. createIntent packs the caller's arguments into a
 * WebScreenDisplayData parcelable under one extra key. onCreate reads that parcelable back and
 * passes it on, unchanged, in the fragment's arguments under the same key. WebScreenFragment then
 * hands it to its view model. The fragment is added once per activity instance and is found again
 * by its tag after recreation.
 */
package com.bralador.bralador.ui.aggregated_architecture.typeform

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.bralador.bralador.R
import com.bralador.bralador.network.response.TypeformScreenData

import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityWebSurveyBinding
import app.navigation.WebScreenDisplayData

class WebScreenActivity : BaseActivity() {

    /**
     * What the web screen opens: the form screen, whether it belongs to the onboarding flow
     * (withAbout) and whether the user may dismiss it (withSnackBar).
     */
    data class WebScreenArgs(
        val typeformScreen: TypeformScreenData,
        val withAbout: Boolean,
        val withSnackBar: Boolean
    )

    companion object {
        const val DEFAULT_INDEX = 0

        /** The args reach the screen as its display data, under the key onCreate reads. */
        fun createIntent(context: Context, args: WebScreenArgs): Intent =
            Intent(context, WebScreenActivity::class.java).putExtra(
                "ARG_TYPEFORM_SCREEN_DISPLAY_DATA",
                WebScreenDisplayData(args.typeformScreen, args.withAbout, args.withSnackBar)
            )
    }

    private lateinit var binding: ActivityWebSurveyBinding

    override fun onCreate(savedBundle: Bundle?) {
        super.onCreate(savedBundle)
        binding = ActivityWebSurveyBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.toolBarWebSurvey.root)

        // After recreation the fragment manager has already restored the fragment with its
        // arguments, so adding another would put a second copy in the container.
        if (supportFragmentManager.findFragmentByTag("WebScreenFragment") != null) {
            return
        }
        val extras = intentExtras
        // Null when there are no extras, the key is missing or the value is another type; the
        // fragment then gets null data.
        val displayData: WebScreenDisplayData? = extras
            ?.getParcelable<Parcelable>("ARG_TYPEFORM_SCREEN_DISPLAY_DATA") as? WebScreenDisplayData

        val fragment: Fragment = WebScreenFragment()

        val fragBundle = Bundle()
        fragBundle.putParcelable("ARG_TYPEFORM_SCREEN_DISPLAY_DATA", displayData)

        fragment.setArguments(fragBundle)

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.web_view_evaluation_survey_container, fragment, "WebScreenFragment")
        // A plain commit would throw if the state were already saved; this variant does not throw,
        // and the add can then be lost on restore.
        transaction.commitAllowingStateLoss()
    }
}
