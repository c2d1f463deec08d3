package com.bralador.bralador.ui.aggregated_architecture.location.selection.country

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.managers.server.users.models.CountryInfo
import app.country.CountryAdapter
import country.CountryViewModel
import app.decoration.BottomSpacingDecoration
import app.ui.holder.ViewPagerHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment that lists the countries to select from, with a search field in the toolbar.
 */
class SelectCountryFragment : BaseFragment(R.layout.select_country_info_fragment_layout) {

    /**
     * Nullable and cleared in onDestroyView so the fragment does not keep its old view alive while
     * it outlives that view.
     */
    private var binding: ViewPagerHolder? = null

    private val viewModel: CountryViewModel by viewModel()

    private val onCountryClick: (CountryInfo) -> Unit = { country ->
        viewModel.onCountrySelectedClick(country)
    }

    /**
     * The adapter gets the click lambda at injection time, so row clicks always go to the view
     * model instead of being handled here.
     */
    private val adapter: CountryAdapter by inject {
        parametersOf(onCountryClick)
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
            searchResults.observe(viewLifecycleOwner) { countries ->
                adapter.submitList(countries)
            }
            // A search event ends this screen by navigating up.
            searchEvents.observe(viewLifecycleOwner) {
                findNavController().navigateUp()
            }
            countryLiveData.observe(viewLifecycleOwner) { country ->
                adapter.selectedCountry = country
            }
        }

        binding!!.toolbarLayout.toolbar.apply {
            setTitle(R.string.country_select_toolbar_title)
            setNavigationIcon(R.drawable.ic_arrow_left)
            inflateMenu(R.menu.menu_search)
            // A LayoutTransition animates the search bar's children when it expands or collapses.
            menu.findItem(R.id.action_search).actionView?.findViewById<LinearLayout>(R.id.search_bar)?.layoutTransition =
                LayoutTransition()
            (menu.findItem(R.id.action_search).actionView as SearchView).apply {
                queryHint = getString(R.string.search_country_hint)
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Returning true marks the query as handled, so SearchView does not run its
                    // default submit action. A null query is passed on as an empty string.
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
            // Closing goes through the view model, not a direct navigateUp, so it decides what
            // closing means.
            setNavigationOnClickListener { viewModel.onSelectCountryCloseClick() }
        }

        binding!!.content.run {
            adapter = this@SelectCountryFragment.adapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // This check adds the spacing decoration only once. A second one would add the bottom
            // spacing again.
            if (itemDecorationCount == 0) {
                val verticalSpacing =
                    resources.getDimension(R.dimen.default_margin).toInt()

                addItemDecoration(BottomSpacingDecoration(verticalSpacing))
            }
        }
    }
}
