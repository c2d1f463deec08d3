/*
 * Shows a searchable list of colleges and passes the user's choice on to the dates screen. The
 * view model supplies the college list, which feeds the injected adapter. It also supplies a
 * navigation target, which the fragment turns into either a move to the dates screen carrying the
 * chosen college or finishing the activity. Each search-box edit goes to the view model as a
 * query, and a tapped row reaches it through the adapter's click lambda.
 */
package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.college

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import evtanor.CollegeAdapter
import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.databinding.SelectCollegeFragmentLayoutBinding
import com.bralador.bralador.managers.server.users.models.CollegeInfo
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.SelectDalriDexFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectCollegeFragment : BaseFragment(R.layout.select_college_fragment_layout) {

    /**
     * Koin builds the view model; the adapter's click lambda casts each clicked item to
     * CollegeInfo, so an item of any other type would throw.
     */
    private val viewModel: SelectCollegeViewModel by viewModel<SelectCollegeViewModelImpl>()
    /** The container's college adapter (AdapterModule); a picked row goes to the view model. */
    private val adapter: CollegeAdapter by inject { parametersOf({ college: Any -> viewModel.onCollegeClick(college as CollegeInfo) }) }
    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null assertions below hold only
     * while the view exists.
     */
    private var binding: SelectCollegeFragmentLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SelectCollegeFragmentLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, before
        // binding is cleared.
        viewModel.colleges.observe(viewLifecycleOwner) { adapter.differ.submitList(it) }
        viewModel.navigationTarget.observe(viewLifecycleOwner) { target ->
            when (target) {
                is SelectCollegeViewModel.NavigationTarget.SelectDates -> findNavController().navigate(
                    SelectCollegeFragmentDirections.toSelectDatesFragment(SelectDalriDexFragment.InputData(target.collegeInfo))
                )
                SelectCollegeViewModel.NavigationTarget.Finish -> requireActivity().finish()
                // A null target does nothing.
                null -> Unit
            }
        }
        binding!!.scfToolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_left)
            // The back arrow finishes the whole activity instead of popping this screen.
            setNavigationOnClickListener { requireActivity().finish() }
        }
        binding!!.scfSearchView.apply {
            requestFocus()
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submit and every text change send the same query, with null sent as an empty
                    // string; returning true marks the event handled.
                    viewModel.onQueryChanged(query.orEmpty())
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    viewModel.onQueryChanged(newText.orEmpty())
                    return true
                }
            })
        }
        binding!!.scfRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SelectCollegeFragment.adapter
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        }
    }
}
