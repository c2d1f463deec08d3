/*
 * Lists the states of one country, received as InputData through navigation arguments, with a
 * search field in the toolbar. The country and the states from the arguments build the view model,
 * and the injected adapter gets the view model itself. The view model supplies the states, hides
 * the list while loading, shows error toasts, sets the toolbar title and signals through
 * navigationTarget that the activity should finish. Back handling depends on hasForceCountryCode:
 * when it is set, a back press and the toolbar arrow both finish the activity; when it is not, the
 * arrow navigates up. Search text goes to setFilter.
 */
package com.bralador.bralador.ui.aggregated_architecture.location.selection.state

import android.animation.LayoutTransition
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.managers.server.users.models.CountryInfo
import app.decoration.BottomSpacingDecoration
import com.bralador.bralador.databinding.SelectCountryInfoFragmentLayoutBinding
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment that lists the states of a country defined by [InputData.country] and the list of states
 * from [InputData.states], with a search field in the toolbar.
 */
class SelectStateFragment : BaseFragment(R.layout.select_country_info_fragment_layout) {

    private var binding: SelectCountryInfoFragmentLayoutBinding? = null

    /**
     * Read lazily from the fragment's arguments; InputData is Parcelable so that it can travel in
     * that bundle.
     */
    private val args: SelectStateFragmentArgs by navArgs()

    /**
     * The country and the state list are passed to the view model in this order.
     */
    private val viewModel: SelectStateViewModel by viewModel<SelectStateViewModelImpl> {
        parametersOf(args.inputData.country, args.inputData.states)
    }

    private val adapter: StatesAdapter by inject { parametersOf(viewModel) }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return SelectCountryInfoFragmentLayoutBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that no views are kept once the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            statesLiveData.observe(viewLifecycleOwner) { states ->
                adapter.notifyChanges(states)
            }
            // The list is hidden only while Loading. The safe calls tolerate a missing binding.
            layoutState.observe(viewLifecycleOwner) { state ->
                binding?.scfRecyclerView?.isVisible = state !is BaseViewModel.LayoutState.Loading
            }
            errorToast.observe(viewLifecycleOwner) { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
            // The view model supplies the title, so the toolbar never sets one of its own.
            toolBarTitle.observe(viewLifecycleOwner) { binding?.scfToolbar?.secondaryScreenToolbar?.title = it }
            // A saved state (or a skipped one) ends the location choice.
            navigationTarget.observe(viewLifecycleOwner) {
                // Any emitted value ends the activity; the value itself is ignored.
                requireActivity().finish()
            }
        }

        // With the country forced by config the country list was skipped, so back closes the
        // whole choice; otherwise it goes back to the countries.
        val close = {
            if (viewModel.hasForceCountryCode()) requireActivity().finish() else findNavController().navigateUp()
        }
        // Without a forced country no callback is added, so back presses keep their default
        // behaviour.
        if (viewModel.hasForceCountryCode()) {
            // Registered with the fragment as owner, so it is active while the fragment is at
            // least started.
            val callback = requireActivity().onBackPressedDispatcher.addCallback(this) {
                close()
            }
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }

        binding!!.scfToolbar.secondaryScreenToolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_left)
            // The toolbar back arrow closes as back presses do.
            setNavigationOnClickListener { close() }
            inflateMenu(R.menu.menu_search)
            menu.findItem(R.id.action_search).actionView?.findViewById<LinearLayout>(R.id.search_bar)?.layoutTransition =
                LayoutTransition()
            (menu.findItem(R.id.action_search).actionView as SearchView).apply {
                queryHint = getString(R.string.search_state_hint)
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        viewModel.setFilter(query.orEmpty())
                        return true
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        viewModel.setFilter(newText.orEmpty())
                        return true
                    }
                })
            }
        }

        binding!!.scfRecyclerView.run {
            adapter = this@SelectStateFragment.adapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Adds the bottom spacing at most once, so the margin cannot stack on the same list.
            if (itemDecorationCount == 0) {
                // The dimension is converted to pixels and truncated by toInt, so 16.5 px becomes
                // 16.
                val verticalSpacing =
                    resources.getDimension(R.dimen.default_margin).toInt()

                addItemDecoration(BottomSpacingDecoration(verticalSpacing))
            }
        }
    }

    /**
     * Carries the chosen country and its states into this screen as one parcelable navigation
     * argument.
     */
    @Parcelize
    data class InputData(val country: CountryInfo, val states: List<CountryInfo>) : Parcelable
}
