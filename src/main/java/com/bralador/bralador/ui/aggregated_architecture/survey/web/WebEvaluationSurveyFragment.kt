/*
 * Hosts a web-based evaluation survey in a WebView and decides where the user goes when it ends.
 * onViewCreated copies WebSurveyDisplayData from the arguments into fields, sets up the action
 * bar, logs a view event and loads the survey URL. The back callback, the onResume dialog and
 * finishOrShowOnboarding all read those fields, so they rely on onViewCreated having run first. A
 * collector on the pusher manager's completion channel runs for the life of the view, and a
 * loading error logs the URL and then finishes the activity or moves on to the final onboarding
 * animation.
 */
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
import androidx.activity.OnBackPressedCallback
import com.bralador.bralador.R
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.databinding.FragmentWebEvaluationSurveyBinding
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.ui.aggregated_architecture.humana.HumanaLandeNiaDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.onboarding.FinalStepAnimationActivity
import app.deeplink.BaseParcelable
import app.analytics.events.LoadingErrorOnWebEvalSurvey
import app.analytics.events.ViewWebEvalSurvey
import kotlinx.coroutines.launch
import app.landenia.LandeNiaDisplayOptions
import parcel2.SourceType
import app.callbacks4.WebClientDelegate
import app.analytics.events.TapCloseOnWebEvalSurvey
import org.koin.android.ext.android.inject
import survey.SurveyCloseCollector
import survey.SurveyExceptionHandler
import survey.WebSurveyDisplayData

class WebEvaluationSurveyFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * hierarchy after the view is gone; loadWebPage treats a null binding as no page.
     */
    private var binding: FragmentWebEvaluationSurveyBinding? = null

    private var fromOnBoarding = false
    private var backEnabled = false
    private var title: String? = null
    private var deepLink: BaseParcelable? = null
    /**
     * Stays null if the arguments are missing or hold another type; then no page loads and the
     * flags keep their false defaults.
     */
    internal var displayData: WebSurveyDisplayData? = null

    internal val logTag: String = "WebEvaluationSurveyFragment"

    internal val pusherManager: PusherManager by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is always enabled while the fragment is at least started, so it takes every
        // back press; when backEnabled is false, back does nothing at all.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Back leaves only a dismissible survey, and the close is logged.
            override fun handleOnBackPressed() {
                if (backEnabled) {
                    displayData?.let { component.logEventWithProperties(TapCloseOnWebEvalSurvey(it.surveyId, fromOnBoarding)) }
                    activity?.finish()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWebEvaluationSurveyBinding.inflate(inflater, container, false)

        // Collection is tied to the view lifecycle, so it stops in onDestroyView and starts again
        // with each new view.
        viewLifecycleOwner.lifecycleScope.launch(SurveyExceptionHandler(this, 0)) {
            pusherManager.webEvaluationSurveyCompleteChannel.collect(SurveyCloseCollector(this@WebEvaluationSurveyFragment, 0))
        }

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // The tag lookup stops a second dialog from appearing when resume runs again while one is
        // still shown, for example after returning from the background.
        if (fromOnBoarding &&
            requireActivity().supportFragmentManager
                .findFragmentByTag(HumanaLandeNiaDialogFragment::class.java.simpleName) == null
        ) {
            displayData?.let { data ->
                data.landeNia?.let {
                    LandeNiaDisplayOptions(
                        type = SourceType.WEB,
                        title = it.title,
                        body = it.body,
                        image = it.image,
                        isDismissible = it.isDismissible,
                        surveyId = data.surveyId,
                        isFromOnBoard = false,
                        caption = it.caption,
                        privacyText = it.privacyText,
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
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logger.info(logTag, "initView()")

        arguments?.let { args ->
            displayData = args.getParcelable<Parcelable>("ARG_WEB_SURVEY_DISPLAY_DATA") as? WebSurveyDisplayData
            displayData?.let {
                logger.info(logTag, "Got webSurveyDisplayData: $it")
                fromOnBoarding = it.isFromOnBoarding
                component.logEventWithProperties(ViewWebEvalSurvey(it.surveyId, fromOnBoarding))
                title = it.title
                backEnabled = it.isDismissible
                deepLink = it.deepLink

                val actionBar = (activity as AppCompatActivity).supportActionBar
                // The up arrow appears whenever a title is given, while the home icon follows
                // dismissibility. For example, a titled survey that cannot be dismissed shows the
                // arrow, but back and close do nothing.
                actionBar?.setDisplayHomeAsUpEnabled(title != null)
                actionBar?.setDisplayShowHomeEnabled(backEnabled)
                actionBar?.setHomeAsUpIndicator(R.drawable.ic_chevron_backward)

                title?.let {
                    actionBar?.title = it
                }

                // With a null URL nothing loads and the WebView stays blank.
                it.url?.let { url -> loadWebPage(url) }
            }
        }
    }

    /**
     * Returns null when the binding or WebView is absent, such as after onDestroyView. Otherwise
     * it installs a new client and enables JavaScript before each load.
     */
    fun loadWebPage(url: String): Unit? {
        val webView: WebView? = binding?.webView
        val client = WebClientDelegate(this, 1)

        webView?.webViewClient = client

        webView?.settings?.javaScriptEnabled = true

        return webView?.loadUrl(url)
    }

    /**
     * A flow outside onboarding simply closes. In onboarding, the final animation starts with the
     * saved deep link and the activity then finishes, so back cannot return to the survey.
     */
    fun finishOrShowOnboarding() {
        logger.info(logTag, "showOnBoardingAnimationOrFinish, isFromOnBoarding =  $fromOnBoarding}")
        if (!fromOnBoarding) {
            activity?.finish()
        } else {
            logger.info(logTag, "start FinalStepAnimationActivity, deepLink =  $deepLink}")
            FinalStepAnimationActivity.create(requireContext(), deepLink, true).let {
                startActivity(it)
                activity?.finish()
            }
        }
    }

    fun onLoadingError() {
        // "None" is logged when there is no display data.
        val url = displayData?.url ?: "None"
        component.logEventWithProperties(LoadingErrorOnWebEvalSurvey(url))

        finishOrShowOnboarding()
    }
}
