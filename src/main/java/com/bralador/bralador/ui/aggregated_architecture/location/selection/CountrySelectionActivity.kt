/*
 * Hosts the nav graph for choosing a country and then a state, acting as the
 * CountrySelectionListener. It turns SelectCountryViewModel navigation targets into actions. A
 * SelectState target moves the host's controller to the state list, passing the chosen country and
 * its states. A Finish target closes the activity.
 */
package com.bralador.bralador.ui.aggregated_architecture.location.selection

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityCountrySelectionBinding
import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.CountrySelectionListener
import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.SelectCountryFragment
import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.SelectCountryFragmentDirections
import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.SelectCountryViewModel
import com.bralador.bralador.ui.aggregated_architecture.location.selection.state.SelectStateFragment

/**
 * Hosts the location choice's nav graph: the country list ([SelectCountryFragment]), then, for a
 * country with states, the state list ([SelectStateFragment]); a saved country ends the selection.
 */
class CountrySelectionActivity : BaseActivity(), CountrySelectionListener {

    private lateinit var binding: ActivityCountrySelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountrySelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The nav host is looked up and cast unchecked on each SelectState target, so
     * R.id.acs_nav_host must be a NavHostFragment in this layout, or the cast throws.
     */
    override fun onCountryNavigation(target: SelectCountryViewModel.NavigationTarget) {
        when (target) {
            is SelectCountryViewModel.NavigationTarget.SelectState ->
                (supportFragmentManager.findFragmentById(R.id.acs_nav_host) as NavHostFragment).navController.navigate(
                    SelectCountryFragmentDirections.toSelectStateFragment(SelectStateFragment.InputData(target.country, target.states))
                )
            // Finish ends the activity directly, and no result is set here.
            SelectCountryViewModel.NavigationTarget.Finish -> finish()
        }
    }
}
