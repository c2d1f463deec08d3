/*
 * Shows goal communities in a bottom sheet and passes its events to a Koin view model. The adapter
 * comes from Koin with a click callback that forwards each row's lifeChallengeId to the view
 * model. onViewCreated attaches the adapter and observes the view model's goal-info and navigation
 * LiveData.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.AddGoalDialogLayoutBinding
import app.goals.add.GoalEventObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddGoalDialogFragment() : BottomSheetDialogFragment() {
    /**
     * Held in this fragment's ViewModelStore through Koin, and created on first use, either in the
     * click callback or in onViewCreated.
     */
    val goalsViewModel by viewModel<AddGoalViewModelImpl>()

    // A tapped community row asks the view model for that community's goals.
    val goalsAdapter by inject<AddGoalByCommunityAdapter> {
        // This lambda is the adapter's constructor parameter; it casts every clicked item to
        // AddGoalCommunityItem, so any other item type throws.
        parametersOf({ item: Any ->
            goalsViewModel.onGoalCommunityClick((item as AddGoalByCommunityAdapter.AddGoalCommunityItem).lifeChallengeId)
        })
    }
    lateinit var binding: AddGoalDialogLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddGoalDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.agdlListRv.adapter = goalsAdapter
        val viewModel = goalsViewModel
        // Using viewLifecycleOwner removes these observers when the view is destroyed, so a
        // recreated view does not end up with duplicate observers.
        viewModel.addGoalInfoLiveData.observe(viewLifecycleOwner, GoalEventObserver(this, 1))
        viewModel.navigation.observe(viewLifecycleOwner, GoalEventObserver(this, 0))
    }


}
