package com.bralador.bralador.ui.aggregated_architecture.wellness_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.SurveyAdapter
import app.survey2.WellnessProfileCoroutine
import app.survey2.WellnessProfileViewModel
import app.ui.holder.ConstraintTextBinding
import com.bralador.bralador.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * My profile's wellness section (added by the My profile tab under its "USER_ID"): the profile's title
 * and survey items from the server, hidden until they load. A tapped item shows its progress while
 * the view model loads the evaluation survey, which then opens in the survey screen (or the web one).
 * The view model's three flows are collected by WellnessProfileCoroutine into WellnessEventCollector.
 */
class WellnessProfileFragment : Fragment() {

    @JvmField
    val viewModel: Lazy<WellnessProfileViewModel> = viewModel<WellnessProfileViewModel>()

    @JvmField
    val surveyAdapter: Lazy<SurveyAdapter> = lazy { SurveyAdapter(::onSurveyItemClick) }

    /** The item whose survey is loading; -1: none. */
    @JvmField
    var selectedIndex: Int = -1

    @JvmField
    var binding: ConstraintTextBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_wellness_profile, container, false) as ConstraintLayout
        binding = ConstraintTextBinding(root, root, root.findViewById(R.id.fwpRecyclerView), root.findViewById(R.id.fwpTitleTv))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = surveyAdapter.value
        val collectors = WellnessProfileCoroutine(this)
        // Each collect suspends for as long as its flow lives, so each gets its own coroutine.
        viewLifecycleOwner.lifecycleScope.launch { collectors.collectSurveyFlow() }
        viewLifecycleOwner.lifecycleScope.launch { collectors.collectLoadingFlow() }
        viewLifecycleOwner.lifecycleScope.launch { collectors.collectSurveyStateFlow() }
    }

    private fun onSurveyItemClick(position: Int) {
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return
        selectedIndex = position
        viewModel.value.getSurvey()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
