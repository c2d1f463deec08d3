package com.bralador.bralador.ui.aggregated_architecture.questionnaire

import adapters.MixedItemAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import app.analytics.events.DismissOrCloseQuestionnaire
import app.countryselect.FragmentViewModelFactory
import app.questionnaire.QuestionnaireDialogCallback
import app.questionnaire.QuestionnaireFragmentProvider
import app.questionnaire.QuestionnaireViewModel
import app.recommendations.bar.CallbackObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.AppQuestionnaireDialogLayoutBinding
import ui.clicks.setOnClickAction
import ui.community.ArgumentProvider
import ui.dialogs.DialogShowListener
import ui.views.attachToFragment

/**
 * Bottom sheet that lists questionnaire items from the view model and logs an analytics event when
 * the user cancels it.
 */
class AppQuestionnaireDialogFragment : BottomSheetDialogFragment() {

    val injectedService by lazy(LazyThreadSafetyMode.SYNCHRONIZED, QuestionnaireFragmentProvider(this, 0))

    val injectedRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, QuestionnaireFragmentProvider(this, 1))

    /**
     * NONE mode takes no lock, so the view model must first be read on the main thread, as the
     * lifecycle callbacks here do.
     */
    private val viewModel: QuestionnaireViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelFactory(this, QuestionnaireFragmentProvider(this, 2), ArgumentProvider(this, 21), 23)
    )

    lateinit var binding: AppQuestionnaireDialogLayoutBinding

    lateinit var goalCheckupAdapter: MixedItemAdapter

    /**
     * Runs only when the dialog is cancelled, for example by back press or an outside touch; a
     * plain dismiss() does not call it, so no event is logged then.
     */
    override fun onCancel(dialog: DialogInterface) {
        val questionnaire = viewModel.questionnaire
        val event = DismissOrCloseQuestionnaire(
            questionnaire.id,
            questionnaire.analyticsContext,
            questionnaire.allowsMultipleSelection,
            questionnaire.isDismissible
        )
        viewModel.analytics.logEventWithProperties(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog builds the dialog, otherwise the style has no effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(11))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment adds the returned view itself; attaching here
        // would add it twice.
        val rootView = inflater.inflate(R.layout.app_questionnaire_dialog_layout, container, false)
        binding = AppQuestionnaireDialogLayoutBinding.bind(rootView)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        goalCheckupAdapter = MixedItemAdapter(viewModel)

        binding.aqdlList.let { recyclerView ->
            (recyclerView.getItemAnimator() as? DefaultItemAnimator)?.supportsChangeAnimations = false
            recyclerView.setAdapter(goalCheckupAdapter)
        }

        binding.aqdlCloseBtn.setOnClickAction(QuestionnaireDialogCallback(this, 0))
        binding.aqdlDoneBtn.setOnClickAction(QuestionnaireDialogCallback(this, 1))
        binding.containerAppQuestionnaire.aqdlSuccessDoneBtn.setOnClickAction(QuestionnaireDialogCallback(this, 2))

        attachToFragment(this, binding.aqdlDoneBtn)

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are not stacked when the view is recreated.
        viewModel.questions.observe(
            viewLifecycleOwner,
            CallbackObserver(QuestionnaireDialogCallback(this, 3), 21)
        )

        viewModel.answersState.observe(
            viewLifecycleOwner,
            CallbackObserver(QuestionnaireDialogCallback(this, 4), 21)
        )

        viewModel.state.observe(
            viewLifecycleOwner,
            CallbackObserver(QuestionnaireDialogCallback(this, 5), 21)
        )

        viewModel.eventChannel.observe(
            viewLifecycleOwner,
            CallbackObserver(QuestionnaireDialogCallback(this, 6), 21)
        )

        viewModel.errorEvents.observe(
            viewLifecycleOwner,
            CallbackObserver(QuestionnaireDialogCallback(this, 7), 21)
        )

        viewModel.isSubmitting.observe(
            viewLifecycleOwner,
            CallbackObserver(QuestionnaireDialogCallback(this, 8), 21)
        )
    }
}
