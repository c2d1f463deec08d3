/*
 * Shows the screen that invites the user to become a helper, filling it from a TraineeDto kept in
 * the fragment arguments. The three newInstance factories build that DTO from basic loyalty info,
 * an enroll acknowledgement or a ready DTO. Button taps first send analytics through the view
 * model, then open the course, play the video or finish the host activity. The back press callback
 * and the toolbar arrow also finish the activity.
 */
package com.bralador.bralador.ui.aggregated_architecture.loyalty.helper

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bralador.bralador.R
import com.bralador.bralador.activities.VideoViewActivity
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.core.utils.openCustomTabIntent
import com.bralador.bralador.databinding.TraineeHeleprFragmentBinding
import com.bralador.bralador.managers.analytics.base.v2.events.LoyaltyScreen
import com.bralador.bralador.network.response.BasicLoyaltyInfo
import com.bralador.bralador.network.response.LoyaltyFlowStatus
import com.bralador.bralador.network.response.TraineeEnrollAcknowledge
import com.bralador.bralador.network.response.VideoData
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.dto.TraineeDto
import org.koin.androidx.viewmodel.ext.android.viewModel

class TraineeHelperFragment : BaseFragment() {
    private lateinit var binding: TraineeHeleprFragmentBinding
    private val viewModel: TraineeHelperViewModel by viewModel<TraineeHelperViewModelImpl>()
    /**
     * Assigned by the newInstance factories and kept in the arguments, so a fragment the system
     * recreates reads it back.
     */
    private var traineeDto: TraineeDto
        /**
         * The !! throws when the arguments lack the DTO, so an instance must be created through a
         * newInstance factory.
         */
        @Suppress("DEPRECATION") get() = requireArguments().getParcelable<TraineeDto>(TRAINEE_KEY)!!
        set(value) { arguments = bundleOf(TRAINEE_KEY to value) }


    companion object {
        private const val TRAINEE_KEY = "_trainee_key_"

        /**
         * Status is mapped by enum name, so valueOf throws if LoyaltyFlowStatus has no constant
         * with that name. Title, body and actions are not passed, so initViews leaves the layout's
         * own texts in place.
         */
        fun newInstance(basicLoyaltyInfo: BasicLoyaltyInfo): TraineeHelperFragment {
            return TraineeHelperFragment().apply {
                traineeDto =
                    TraineeDto(
                        status = LoyaltyFlowStatus.valueOf(basicLoyaltyInfo.status.name),
                        trainingUrl = basicLoyaltyInfo.trainingUrl,
                        video = basicLoyaltyInfo.video?.let { VideoData(null, it.url, it.thumbnailUrl) }
                    )
            }
        }

        /**
         * No status or trainingUrl is passed here, so both come from TraineeDto's defaults.
         */
        fun newInstance(helperEnrollData: TraineeEnrollAcknowledge): TraineeHelperFragment {
            return TraineeHelperFragment().apply {
                traineeDto = TraineeDto(
                    title = helperEnrollData.title,
                    body = helperEnrollData.body,
                    video = helperEnrollData.video,
                    primaryAction = helperEnrollData.primaryAction,
                    secondaryAction = helperEnrollData.secondaryAction
                )
            }
        }

        fun newInstance(trainee: TraineeDto): TraineeHelperFragment =
            TraineeHelperFragment().apply {
                this.traineeDto = trainee
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (this.isEnabled) {
                    // The callback disables itself before finishing, so a second back press while
                    // the activity closes goes to other handlers and does not call finish again.
                    this.isEnabled = false
                    goBack()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TraineeHeleprFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        // The thumbnail is requested only when a video exists; otherwise the image keeps what the
        // layout sets.
        traineeDto.video?.let { video ->
            viewModel.downloadImage(video.thumbnail, binding.flcImage)
        }
        setUpToolBar()
    }

    private fun setUpToolBar() {
        with(binding) {
            lcsToolbar.mainScreenToolbar.title = resources.getString(R.string.loyalty_become_a_helper)
            lcsToolbar.mainScreenToolbar.setNavigationIcon(R.drawable.ic_chevron_backward)
            lcsToolbar.mainScreenToolbar.setNavigationOnClickListener { goBack() }
        }
    }

    private fun initViews() {
        // Each text is replaced only when its DTO value is non-null, so missing values keep the
        // layout's defaults.
        traineeDto.title?.let { title -> binding.flcTitle.text = title }
        traineeDto.primaryAction?.let { action -> binding.flcEnrollBtn.text = action.title }
        traineeDto.secondaryAction?.let { action -> binding.flcNotRightNowBtn.text = action.title }
        traineeDto.body?.let { text -> binding.flcMessage.text = text }

        // Each click handler sends its analytics event before it navigates.
        binding.flcEnrollBtn.setOnClickListener {
            viewModel.sendAnalyticsEventEnroll(traineeDto.primaryAction)
            openHelperCourse()
        }
        binding.flcNotRightNowBtn.setOnClickListener {
            viewModel.sendAnalyticsEventReject(traineeDto.secondaryAction)
            goBack()
        }
        binding.flcFlVideoContainer.setOnClickListener {
            viewModel.sendAnalyticsEvent(LoyaltyScreen.LoyaltyCompleteVideoWhatIsHelper)
            openVideoWhyBecameHelper()
        }
    }

    private fun openVideoWhyBecameHelper() {
        traineeDto.video?.let { videoData ->
            startActivity(VideoViewActivity.getIntent(requireContext(), videoData.url))
        }
    }

    private fun openHelperCourse() {
        // A non-null trainingUrl opens in a custom tab. Otherwise the view model navigates using
        // the primary action, and its Boolean result is ignored.
        traineeDto.trainingUrl.let { link ->
            if (link != null) {
                requireContext().openCustomTabIntent(link)
            } else viewModel.navigateToCourseUrl(
                activity = requireActivity(),
                coroutineScope = lifecycleScope,
                action = traineeDto.primaryAction
            )
        }
        // The activity is finished on both branches, right after the course is launched.
        goBack()
    }

    /**
     * Calls finish() on the host activity, so the whole activity closes, not just this fragment.
     */
    fun goBack() = requireActivity().finish()
}
