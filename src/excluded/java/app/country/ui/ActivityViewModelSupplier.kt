/*
 * Returns the hosting activity's ViewModelStore for kind 0, its default creation extras for kind
 * 1, and its default ViewModelProvider factory for any other kind.
 */
package app.country.ui

import com.bralador.bralador.ui.aggregated_architecture.registrationflow.selection.state.RegistrationStatesFragment

class ActivityViewModelSupplier(
    val fragment: RegistrationStatesFragment,
    val kind: Int
) : () -> Any {
    
    override operator fun invoke(): Any {
        return when (kind) {
            // requireActivity throws IllegalStateException when the fragment is detached, so
            // invoke this only while it is attached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
