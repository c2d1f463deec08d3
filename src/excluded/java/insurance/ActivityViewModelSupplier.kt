/*
 * Acts as a no-argument function whose result depends on the fixed caseIndex. Each call looks up
 * the fragment's activity at that moment rather than keeping it.
 */
package insurance

import com.bralador.bralador.ui.aggregated_architecture.registrationflow.selection.insurance.InsuranceSelectionFragment

// Supplies the hosting activity's view model store, creation extras or factory, chosen by caseIndex.
class ActivityViewModelSupplier(private val fragment: InsuranceSelectionFragment, private val caseIndex: Int) : Function0<Any> {

    override fun invoke(): Any {
        // Case 0 gives the store and 1 the creation extras; any other value, negatives included,
        // falls through to the factory.
        return when (caseIndex) {
            0 -> {
                // requireActivity throws if the fragment is not attached to an activity, so invoke
                // must only run while it is.
                val activity = fragment.requireActivity()
                activity.getViewModelStore()
            }
            1 -> {
                val activity = fragment.requireActivity()
                activity.getDefaultViewModelCreationExtras()
            }
            else -> {
                val activity = fragment.requireActivity()
                activity.getDefaultViewModelProviderFactory()
            }
        }
    }
}
