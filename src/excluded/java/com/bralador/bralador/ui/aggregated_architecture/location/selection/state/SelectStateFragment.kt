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
import app.ui.holder.ViewPagerHolder
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import repository.LocationRepositoryImpl
import state.StateAdapter
import state.StateViewModel

/**
 * Fragment that lists the states of a country defined by [InputData.country] and the list of states
 * from [InputData.states], with a search field in the toolbar.
 */
class SelectStateFragment : BaseFragment(R.layout.select_country_info_fragment_layout) {

    private var binding: ViewPagerHolder? = null

    /**
     * The view model receives InputData from the navigation arguments, which hold the country and
     * the states to list.
     */
    private val args: SelectStateFragmentArgs by navArgs()

    private val viewModel: StateViewModel by viewModel {
        parametersOf(args.inputData)
    }

    private val adapter: StateAdapter by inject {
        // State clicks are forwarded straight to the view model.
        parametersOf({ state: CountryInfo -> viewModel.onStateSelectedClick(state) })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ViewPagerHolder.inflate(inflater, container).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            statesData.observe(viewLifecycleOwner) { states ->
                adapter.submitList(states)
            }
            // The list is hidden while loading and shown again when loading ends.
            loadingData.observe(viewLifecycleOwner) { isLoading ->
                binding?.content?.isVisible = !isLoading
            }
            // A null error means no error. Any non-null message leaves the screen.
            errorData.observe(viewLifecycleOwner) { errorMessage ->
                if (errorMessage != null) {
                    findNavController().navigateUp()
                }
            }
            // Both a selected result and a search event close the screen.
            resultData.observe(viewLifecycleOwner) {
                findNavController().navigateUp()
            }
            searchEvents.observe(viewLifecycleOwner) {
                findNavController().navigateUp()
            }
        }

        // Back presses go to the view model while the current country is the input country
        if ((viewModel.locationRepository as LocationRepositoryImpl).currentCountryCode() == viewModel.inputCountry.countryCode()) {
            val callback = requireActivity().onBackPressedDispatcher.addCallback(this) {
                viewModel.onSelectStateCloseClick()
            }
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }

        binding!!.toolbarLayout.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_left)
            // The toolbar back arrow reports to the view model, just as back presses do when the
            // country matches.
            setNavigationOnClickListener { viewModel.onSelectStateCloseClick() }
            inflateMenu(R.menu.menu_search)
            menu.findItem(R.id.action_search).actionView?.findViewById<LinearLayout>(R.id.search_bar)?.layoutTransition =
                LayoutTransition()
            (menu.findItem(R.id.action_search).actionView as SearchView).apply {
                queryHint = getString(R.string.search_state_hint)
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Returning true marks the text as handled by this listener. Null text becomes
                    // an empty string before it reaches the view model.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        viewModel.onQuerySubmit(query.orEmpty())
                        return true
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        viewModel.onQueryChanged(newText.orEmpty())
                        return true
                    }
                })
            }
        }

        binding!!.content.run {
            adapter = this@SelectStateFragment.adapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // This check keeps a single spacing decoration on the list.
            if (itemDecorationCount == 0) {
                val verticalSpacing =
                    resources.getDimension(R.dimen.default_margin).toInt()

                addItemDecoration(BottomSpacingDecoration(verticalSpacing))
            }
        }
    }

    /**
     * Parcelable so that it can be passed as a navigation argument. The states list is shown as
     * given, paired with its country.
     */
    @Parcelize
    data class InputData(val country: CountryInfo, val states: List<CountryInfo>) : Parcelable
}
