package com.bralador.bralador.ui.aggregated_architecture.survey.web

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.chat6.MultiHolder
import callbacks.BackPressedHandler
import com.bralador.bralador.R
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.ui.aggregated_architecture.humana.HumanaLandeNiaDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.onboarding.FinalStepAnimationActivity
import app.deeplink.BaseParcelable
import app.analytics.events.LoadingErrorOnWebEvalSurvey
import app.analytics.events.ViewWebEvalSurvey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.landenia.LandeNiaDisplayOptions
import app.goals.checkup.LazyProvider
import parcel2.SourceType
import app.callbacks4.WebClientDelegate
import websurvey.SurveyCoroutineHandler
import survey.SurveyEventsLambda
import survey.WebSurveyDisplayData

/**
 * Hosts a web survey in a WebView. The display data comes from the arguments. When the survey
 * ends, it either closes the activity or, for onboarding, starts the final animation.
 */
class WebEvaluationSurveyFragment : BaseFragment() {

    private var binding: MultiHolder? = null

    private var fromOnBoarding = false
    private var backEnabled = false
    private var title: String? = null
    private var deepLink: BaseParcelable? = null
    private var displayData: WebSurveyDisplayData? = null

    private val logTag: String = "WebEvaluationSurveyFragment"

    val lazyProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyProvider(this, 11))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is bound to this fragment's lifecycle, so it is removed when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 8))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MultiHolder.inflateWebEvaluation(inflater, container)

        // Runs in the view lifecycle scope, so it is cancelled in onDestroyView together with the
        // cleared binding.
        viewLifecycleOwner.lifecycleScope.launch(
            SurveyCoroutineHandler(this, 0),
            block = SurveyEventsLambda(this, null, 0) as suspend CoroutineScope.() -> Unit,
        )

        return binding!!.primary as ConstraintLayout
    }

    override fun onResume() {
        super.onResume()
        // fromOnBoarding is set in onViewCreated, which runs before the first onResume.
        if (fromOnBoarding) {
            displayData?.let { data ->
                data.landeNia?.let {
                    LandeNiaDisplayOptions(
                        source = SourceType.WEB,
                        title = it.title,
                        body = it.body,
                        image = it.image,
                        dismissible = it.isDismissible,
                        surveyId = data.surveyId,
                        isOnBoarding = false,
                        caption = it.caption,
                        privacyLink = it.privacyText,
                    ).let { displayOptions ->
                        HumanaLandeNiaDialogFragment()
                            .apply {
                                isCancelable = false

                                arguments = Bundle().apply {
                                    putParcelable("pre_survey_display_options", displayOptions)
                                }
                            }
                            .show(
                                requireActivity().supportFragmentManager,
                                HumanaLandeNiaDialogFragment::class.java.simpleName,
                            )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view holder so no views are kept after the view is destroyed. loadWebPage
        // tolerates a null binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logger.info(logTag, "initView()")

        arguments?.let { args ->
            displayData = args.getParcelable<Parcelable>("ARG_WEB_SURVEY_DISPLAY_DATA") as? WebSurveyDisplayData
            displayData?.let {
                analytics.logEvent(ViewWebEvalSurvey(it.surveyId, fromOnBoarding))

                logger.info(logTag, "Got webSurveyDisplayData: $it")
                fromOnBoarding = it.isFromOnBoarding
                title = it.title
                backEnabled = it.isDismissible
                deepLink = it.deepLink

                val actionBar = (activity as AppCompatActivity).supportActionBar
                // The up arrow appears only when a title is given, and the home icon only when the
                // survey is dismissible.
                actionBar?.setDisplayHomeAsUpEnabled(title != null)
                actionBar?.setDisplayShowHomeEnabled(backEnabled)
                actionBar?.setHomeAsUpIndicator(R.drawable.ic_chevron_backward)

                title?.let {
                    actionBar?.title = it
                }

                loadWebPage(it.url)
            }
        }
    }

    /**
     * Returns null when there is no view, for example after onDestroyView.
     */
    fun loadWebPage(url: String): Unit? {
        val webView = binding?.secondary as WebView?
        val client = WebClientDelegate(this, 1)

        // The client delegate is set before loading so it sees the very first page load.
        webView?.webViewClient = client

        webView?.settings?.javaScriptEnabled = true

        return webView?.loadUrl(url)
    }

    fun finishOrShowOnboarding() {
        logger.info(logTag, "showOnBoardingAnimationOrFinish, isFromOnBoarding =  $fromOnBoarding}")
        if (!fromOnBoarding) {
            activity?.finish()
        } else {
            logger.info(logTag, "start FinalStepAnimationActivity, deepLink =  $deepLink}")
            // The activity finishes right after starting the animation, so back does not return to
            // the survey.
            FinalStepAnimationActivity.newIntent(requireContext(), deepLink, true).let {
                startActivity(it)
                activity?.finish()
            }
        }
    }

    fun onLoadingError() {
        // "None" is logged when no display data or URL is available.
        val url = displayData?.url ?: "None"
        analytics.logEvent(LoadingErrorOnWebEvalSurvey(url))

        finishOrShowOnboarding()
    }
}
