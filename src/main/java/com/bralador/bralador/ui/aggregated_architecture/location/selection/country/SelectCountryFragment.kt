/*
 * Shows a searchable country list and wires a view model's LiveData to the views. The adapter is
 * handed the view model's onCountryClick. The view model emits countries for the adapter, a
 * navigation target passed to the hosting activity through CountrySelectionListener, and a layout
 * state that toggles the overlay progress view. Typed and submitted search text both go to
 * onQueryChanged. The binding exists only from onCreateView until onDestroyView, and the adapter
 * is detached from the list before the view is torn down.
 */
package com.bralador.bralador.ui.aggregated_architecture.location.selection.country

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.databinding.SelectCountryInfoFragmentLayoutBinding
import com.bralador.bralador.viewModels.BaseViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment that lists the countries to select from, with a search field in the toolbar.
 */
class SelectCountryFragment : BaseFragment(R.layout.select_country_info_fragment_layout) {

    /**
     * Null outside the view's lifetime, so the !! uses below only hold between onCreateView and
     * onDestroyView.
     */
    private var binding: SelectCountryInfoFragmentLayoutBinding? = null

    private val viewModel: SelectCountryViewModel by viewModel<SelectCountryViewModelImpl>()


    /**
     * Resolved lazily on first access, which also creates the view model if it does not exist yet.
     */
    private val adapter: CountriesAdapter by inject { parametersOf(viewModel.onCountryClick) }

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
        // The adapter lives as long as the fragment, so unhooking it here keeps it from holding on
        // to the destroyed RecyclerView.
        binding?.scfRecyclerView?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            countries.observe(viewLifecycleOwner) { countries ->
                adapter.notifyChanges(countries)
            }
            // The chosen country or state ends or moves on through the hosting activity.
            navigationTarget.observe(viewLifecycleOwner) { target ->
                (activity as? CountrySelectionListener)?.onCountryNavigation(target)
            }
            // Only Loading shows the overlay; every other state hides it.
            layoutState.observe(viewLifecycleOwner) { state ->
                binding!!.scfOverlayProgressView.visibility =
                    if (state is BaseViewModel.LayoutState.Loading) View.VISIBLE else View.GONE
            }
        }

        binding!!.scfToolbar.secondaryScreenToolbar.apply {
            setTitle(R.string.country_select_toolbar_title)
            setNavigationIcon(R.drawable.ic_arrow_left)
            inflateMenu(R.menu.menu_search)
            // Animates the search bar's children as their layout changes, for example when the
            // search field expands.
            menu.findItem(R.id.action_search).actionView?.findViewById<LinearLayout>(R.id.search_bar)?.layoutTransition =
                LayoutTransition()
            (menu.findItem(R.id.action_search).actionView as SearchView).apply {
                queryHint = getString(R.string.search_country_hint)
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        viewModel.onQueryChanged(query.orEmpty())
                        return true
                    }

                    // Each change re-filters, and clearing the field sends "" because null becomes
                    // empty; returning true marks the event as handled.
                    override fun onQueryTextChange(newText: String?): Boolean {
                        viewModel.onQueryChanged(newText.orEmpty())
                        return true
                    }
                })
            }
            // The back arrow closes the whole activity instead of popping one screen.
            setNavigationOnClickListener { requireActivity().finish() }
        }

        binding!!.scfRecyclerView.run {
            adapter = this@SelectCountryFragment.adapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }
}

/** The screen hosting the country list: moves on to the states or ends the selection. */
interface CountrySelectionListener {
    /**
     * Only reached if the hosting activity implements this interface, because of the as? cast
     * above.
     */
    fun onCountryNavigation(target: SelectCountryViewModel.NavigationTarget)
}
