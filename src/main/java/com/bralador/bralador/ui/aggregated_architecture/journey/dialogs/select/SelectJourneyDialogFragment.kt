/*
 * Bottom sheet listing the user's journeys from SelectJourneyViewModel. A tapped row's id goes to
 * the view model, which answers with a navigation action. JourneySelected hands the challenge and
 * journey to the listener, Exit dismisses the sheet, and every dismissal is reported to the
 * listener. The listener is held only in a field set by newInstance, so a sheet re-created by the
 * system has none and its callbacks are dropped.
 */
package com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.select

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralador.bralador.databinding.UpdateJourneyDialogLayoutBinding
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.viewModels.CalvaTorViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Lets the user pick the journey to update: lists the view model's journeys, hands the picked one
 * to the [SelectJourneyInterface] and closes on the view model's exit.
 */
class SelectJourneyDialogFragment : BottomSheetDialogFragment() {

    /** The flow that shows this dialog and goes on after it. */
    interface SelectJourneyInterface {
        fun onJourneySelected(lifeChallenge: LifeChallengeItem, userJourney: CalvaTorViewModel.UserJourneyItem)
        fun onJourneyDialogDismiss()
    }

    private val viewModel: SelectJourneyViewModel by viewModel<SelectJourneyViewModelImpl>()

    /**
     * Resolved through Koin with a click lambda. The cast assumes every clicked item is an
     * UpdateJourneyItem; any other type throws ClassCastException.
     */
    private val adapter: SelectJourneyAdapter by inject {
        parametersOf({ item: Any -> viewModel.onJourneyClick((item as SelectJourneyAdapter.UpdateJourneyItem).id) })
    }

    private var listener: SelectJourneyInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding stays local and only the adapter is kept, so no view reference outlives the
        // view.
        val binding = UpdateJourneyDialogLayoutBinding.inflate(inflater, container, false)
        binding.ujdlListRv.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.journeysLiveData.observe(viewLifecycleOwner) { adapter.notifyChanges(it) }
        viewModel.navigation.observe(viewLifecycleOwner) { action ->
            when (action) {
                is SelectJourneyViewModel.NavigationAction.JourneySelected ->
                    listener?.onJourneySelected(action.lifeChallenge, action.userJourney)
                // A selection leaves the sheet open. It closes on Exit, on closeDialog, or when
                // the user dismisses it.
                SelectJourneyViewModel.NavigationAction.Exit -> dismissAllowingStateLoss()
                null -> Unit
            }
        }
    }

    /**
     * Runs on every dismissal, whether from Exit, closeDialog or the user, so the listener hears
     * of each one.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onJourneyDialogDismiss()
    }

    /**
     * Public so the code holding the listener can close the sheet. The state-loss variant also
     * works after state has been saved.
     */
    fun closeDialog() {
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(listener: SelectJourneyInterface): SelectJourneyDialogFragment =
            SelectJourneyDialogFragment().apply { this.listener = listener }
    }
}
