/*
 * Holds the country-selection screen's observable state and looks countries up by text through the
 * repository, wrapping each result in a CountryItem. At construction it launches one coroutine in
 * viewModelScope, given this view model and the role dependency.
 */
package app.country

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData as z0_2
import app.callbacks6.ActionDispatcher
import app.chat6.ConfigDependency
import app.chat6.CountryRepository
import app.chat6.UserRepository
import app.chat7.AppViewModel
import app.feature.SingleLiveEvent
import app.profile.nav.BranchingSuspendLambda
import kotlinx.coroutines.launch

class CountryViewModel(
        val countryRepository: CountryRepository,
        val locationRepository: UserRepository,
        role: ConfigDependency,
        application: Application,
) : AppViewModel(application) {
    val countryLiveData = z0_2<Any>()
    val searchEvents = SingleLiveEvent<Any>()
    var countries: List<Any>? = null
    val refreshAction = ActionDispatcher(this, 22)

    init {
        viewModelScope.launch(block = BranchingSuspendLambda(this, role, null, 13))
    }

    companion object {
        /**
         * Suspends on the repository search for s and returns one CountryItem per match, in the
         * repository's order; no matches give an empty list.
         */
        suspend fun findCountries(viewModel: CountryViewModel, s: String): List<CountryItem> {
            return viewModel.countryRepository.findCountry(s).map { CountryItem(it) }
        }
    }
}
