/*
 * Shows a questionnaire in a bottom sheet and mirrors its view model's state on screen.
 * newInstance stores the questionnaire in the fragment arguments, and the view model is built from
 * that parcel. onViewCreated sends the close, done and success-done clicks to the view model. It
 * then observes LiveData for the header, the option list, the loader, the done button, navigation
 * and errors. A navigation target either swaps the options for an answer card in the same sheet,
 * or dismisses the sheet and may follow a deep link from the hosting activity.
 */
package com.bralador.bralador.ui.aggregated_architecture.questionnaire

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import app.common.ImageManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.AppQuestionnaireDialogLayoutBinding
import com.bralador.bralador.network.response.AppQuestionnaireResponse
import com.bralador.bralador.network.response.GenericDialogResponse
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.AppQuestionnaireViewModel.BtnState
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.AppQuestionnaireViewModel.NavigationTarget
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.utils.setSafeOnClickListener
import logging.LogFacade
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AppQuestionnaireDialogFragment : BottomSheetDialogFragment() {

    /** Arrives through newInstance, under ARG_QUESTIONNAIRE. */
    private val questionnaire: AppQuestionnaireResponse by lazy {
        // requireArguments throws if no arguments were set, and the non-null assertion throws if
        // the bundle has no parcel under the key, so a sheet not built by newInstance fails here
        // on first use.
        requireArguments().getParcelable<AppQuestionnaireResponse>(ARG_QUESTIONNAIRE)!!
    }

    /**
     * Koin builds the Impl with the questionnaire as its parameter, so the first use of viewModel
     * also forces the arguments to be read.
     */
    private val viewModel: AppQuestionnaireViewModel by viewModel<AppQuestionnaireViewModelImpl> {
        parametersOf(questionnaire)
    }

    private val deepLinkUtils: DeepLinkUtils by inject()

    /**
     * Built on the first image load, with the LogFacade that Koin supplies.
     */
    private val imageManager by lazy { ImageManager(get<LogFacade>()) }

    lateinit var binding: AppQuestionnaireDialogLayoutBinding

    lateinit var goalCheckupAdapter: AppQuestionnaireAdapter

    /**
     * Runs only for a cancel, such as back or an outside tap; dismiss calls do not reach it, so
     * the close button sends the same analytic event itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.sendCloseAnalyticEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // On show, the sheet opens fully expanded.
        dialog.setOnShowListener { shownDialog ->
            (shownDialog as BottomSheetDialog).findViewById<FrameLayout?>(R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.app_questionnaire_dialog_layout, container, false)
        binding = AppQuestionnaireDialogLayoutBinding.bind(rootView)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The answer's dialog shows only once the answer comes back (FinishWithDialog).
        binding.containerAppQuestionnaire.root.visibility = View.GONE

        goalCheckupAdapter = AppQuestionnaireAdapter(viewModel)

        binding.aqdlList.let { recyclerView ->
            (recyclerView.getItemAnimator() as? DefaultItemAnimator)?.supportsChangeAnimations = false
            recyclerView.setAdapter(goalCheckupAdapter)
        }

        binding.aqdlCloseBtn.setSafeOnClickListener {
            viewModel.sendCloseAnalyticEvent()
            // Allowing state loss avoids an exception when the click lands after the instance
            // state has been saved.
            dismissAllowingStateLoss()
        }
        binding.aqdlDoneBtn.setSafeOnClickListener { viewModel.onDoneClick() }
        binding.containerAppQuestionnaire.aqdlSuccessDoneBtn.setSafeOnClickListener {
            viewModel.onSuccessDoneClick()
        }

        viewModel.uiData.observe(viewLifecycleOwner) { ui ->
            binding.aqdlTitle.text = ui.title
            binding.aqdlMessage.text = ui.message
            binding.aqdlMessage.visibility = if (ui.message != null) View.VISIBLE else View.GONE
            binding.aqdlDoneBtnContainer.visibility = if (ui.showActionButton) View.VISIBLE else View.GONE
            binding.aqdlCloseBtn.visibility = if (ui.isDismissible) View.VISIBLE else View.GONE
            // When the sheet is not dismissible, the close button is hidden and back or outside
            // taps cannot cancel it either.
            isCancelable = ui.isDismissible
            // With image data, its URL loads into the header image and the image shows; null hides
            // the image.
            ui.imageData?.let {
                imageManager.loadNoTransform(it.imageUrl, binding.aqdlImage)
                binding.aqdlImage.visibility = View.VISIBLE
            } ?: run { binding.aqdlImage.visibility = View.GONE }
        }

        viewModel.listData.observe(viewLifecycleOwner) { goalCheckupAdapter.notifyChanges(it) }

        viewModel.showLoader.observe(viewLifecycleOwner) {
            binding.aqdlProgressBar.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The loader belongs to showLoader; a loading button is only locked.
        viewModel.btnState.observe(viewLifecycleOwner) {
            // Only Enabled turns the button on; every other state, loading included, leaves it
            // disabled.
            binding.aqdlDoneBtn.isEnabled = it == BtnState.Enabled
        }

        viewModel.localNavigation.observe(viewLifecycleOwner) { target ->
            when (target) {
                is NavigationTarget.FinishWithDialog -> showSuccess(target.answerDialog)
                is NavigationTarget.FinishWithDirectLink -> finishWith(target.directDeepLink)
                is NavigationTarget.SuccessDone -> finishWith(target.deepLink)
                // No link to follow, so the sheet only closes.
                NavigationTarget.FinishNoData -> dismissAllowingStateLoss()
            }
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let {
                android.widget.Toast.makeText(requireContext(), it.text, android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** The answer's dialog replaces the options inside the same sheet. */
    private fun showSuccess(answerDialog: GenericDialogResponse) {
        // The options hide and the answer card shows, so the card's own done button takes over
        // from the options.
        binding.aqdlOptionsContainer.visibility = View.GONE
        binding.containerAppQuestionnaire.root.visibility = View.VISIBLE
        binding.containerAppQuestionnaire.aaguSuccessDialogTitle.text = answerDialog.title
        binding.containerAppQuestionnaire.aaguSuccessDialogSubTitle.text = answerDialog.body
        binding.containerAppQuestionnaire.aqdlSuccessDoneBtn.text = answerDialog.action.title
        answerDialog.imageData?.let {
            imageManager.loadNoTransform(it.imageUrl, binding.containerAppQuestionnaire.aaguSuccessImage)
        }
    }

    /** Closes the sheet, then follows the link (if any) from the hosting activity. */
    private fun finishWith(deepLink: DeepLinkUtils.DeepLink?) {
        // The host is read before dismissal, so the link still has an activity to navigate from.
        val activity = activity
        dismissAllowingStateLoss()
        if (deepLink != null && activity != null) {
            // The activity's scope is used because this fragment is being removed while the
            // navigation runs.
            deepLinkUtils.navigate(deepLink, activity.lifecycleScope, activity)
        }
    }

    companion object {
        private const val ARG_QUESTIONNAIRE = "ARG_QUESTIONNAIRE"

        /**
         * The questionnaire travels as a Parcelable in the arguments, which the lazy property
         * above reads back.
         */
        fun newInstance(questionnaire: AppQuestionnaireResponse) = AppQuestionnaireDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_QUESTIONNAIRE, questionnaire) }
        }
    }
}
