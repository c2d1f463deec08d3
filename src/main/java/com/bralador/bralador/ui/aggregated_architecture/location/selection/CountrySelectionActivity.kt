package com.bralador.bralador.ui.aggregated_architecture.location.selection

import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityCountrySelectionBinding
import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.CountrySelectionListener
import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.SelectCountryFragment
import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.SelectCountryViewModel

/**
 * Hosts the country list ([SelectCountryFragment]); a saved country ends the selection. A country
 * with states leads to the state list, which waits with its screen outside the build.
 */
class CountrySelectionActivity : BaseActivity(), CountrySelectionListener {

    private lateinit var binding: ActivityCountrySelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountrySelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.acs_fragment_container, SelectCountryFragment())
                .commit()
        }
    }

    override fun onCountryNavigation(target: SelectCountryViewModel.NavigationTarget) {
        if (target is SelectCountryViewModel.NavigationTarget.Finish) finish()
    }
}
