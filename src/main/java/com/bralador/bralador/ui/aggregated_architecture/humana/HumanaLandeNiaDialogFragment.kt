package com.bralador.bralador.ui.aggregated_architecture.humana

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.common.ImageManager
import app.landenia.HumanaLandeNiaProvider
import app.landenia.LandeNiaDisplayOptions
import com.bralador.bralador.databinding.HumanaPreLandeniaDialogLayoutBinding
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeEvaluationSurvey
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeWebEvaluationSurvey
import com.bralador.bralador.utils.setSafeOnClickListener
import org.koin.android.ext.android.inject
import parcel2.SourceType

/**
 * The screen shown before a survey: title, body, optional image, caption and privacy text from
 * its display options. Next hands over to the [HumanaSurveyInterface] (which opens the survey),
 * close only dismisses; both taps are logged.
 */
class HumanaLandeNiaDialogFragment : DialogFragment() {

    /** Told when the user goes on from this screen, so the survey itself can open. */
    interface HumanaSurveyInterface {
        fun onLandeNiaClosed()
    }

    private val analyticsManager: AnalyticsManager by inject()

    /** The container's image manager, through the first commit's lookup for this screen. */
    private val imageManager by lazy { HumanaLandeNiaProvider(this, 0).invoke() as ImageManager }

    /** Not parcelable: a dialog re-created by the system has none, and next then only closes. */
    private var surveyInterface: HumanaSurveyInterface? = null

    private lateinit var binding: HumanaPreLandeniaDialogLayoutBinding

    private val displayOptions: LandeNiaDisplayOptions? by lazy {
        arguments?.getParcelable<LandeNiaDisplayOptions>(ARG_DISPLAY_OPTIONS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HumanaPreLandeniaDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val options = displayOptions ?: run { dismissAllowingStateLoss(); return }

        if (savedInstanceState == null) {
            analyticsManager.sendAnalyticsEvent(
                if (options.type == SourceType.WEB)
                    EventTypeWebEvaluationSurvey.ViewWebEvalSurveyPopUp(options.surveyId, options.isFromOnBoard)
                else
                    EventTypeEvaluationSurvey.ViewEvalSurveyPopUp(options.surveyId, options.isFromOnBoard)
            )
        }
        binding.sadTitle.text = options.title
        binding.sadSubTitle.text = options.body
        options.caption?.let { binding.sadNextBtn.text = it }
        binding.sadCaption.visibility = View.GONE
        binding.tvPrivacy.text = options.privacyText
        binding.tvPrivacy.visibility = if (options.privacyText != null) View.VISIBLE else View.GONE
        options.image?.let { imageManager.loadNoTransform(it, binding.sadImage) }
            ?: run { binding.sadImage.visibility = View.GONE }
        binding.sadCloseBtn.visibility = if (options.isDismissible) View.VISIBLE else View.GONE

        binding.sadCloseBtn.setSafeOnClickListener {
            dismissAllowingStateLoss()
            // Only WEB has its own events; every other type logs the generic survey ones.
            analyticsManager.sendAnalyticsEvent(
                if (options.type == SourceType.WEB)
                    EventTypeWebEvaluationSurvey.TapCloseOnWebEvalSurveyPopUp(options.surveyId, options.isFromOnBoard)
                else
                    EventTypeEvaluationSurvey.TapCloseOnEvalSurveyPopUp(options.surveyId, options.isFromOnBoard)
            )
        }
        binding.sadNextBtn.setSafeOnClickListener {
            surveyInterface?.onLandeNiaClosed()
            analyticsManager.sendAnalyticsEvent(
                if (options.type == SourceType.WEB)
                    EventTypeWebEvaluationSurvey.TapNextOnWebEvalSurveyPopUp(options.surveyId, options.isFromOnBoard)
                else
                    EventTypeEvaluationSurvey.TapNextOnEvalSurveyPopUp(options.surveyId, options.isFromOnBoard)
            )
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val ARG_DISPLAY_OPTIONS = "pre_survey_display_options"

        /** The dialog cannot be cancelled by back press or outside touch. */
        fun newInstance(
            displayOptions: LandeNiaDisplayOptions,
            surveyInterface: HumanaSurveyInterface?
        ) = HumanaLandeNiaDialogFragment().apply {
            isCancelable = false
            this.surveyInterface = surveyInterface
            arguments = Bundle().apply { putParcelable(ARG_DISPLAY_OPTIONS, displayOptions) }
        }
    }
}
