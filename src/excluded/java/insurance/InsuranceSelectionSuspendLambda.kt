/*
 * Runs one of four coroutine bodies chosen by caseIndex. Each body feeds a view model flow into an
 * InsuranceSelectionCollector bound to the fragment: listFlow pairs with collector mode 0, and
 * promotedFlow pairs with mode 1. run suspends for as long as collection goes on, so the caller's
 * coroutine scope decides when it ends.
 */
package insurance

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.selection.insurance.InsuranceSelectionFragment

// Cases 0 and 2 collect a view model flow into the fragment; cases 1 and the rest do the same while the view is started.
class InsuranceSelectionSuspendLambda(private val fragment: InsuranceSelectionFragment, private val viewModel: InsuranceSelectionViewModel, private val caseIndex: Int) {

    suspend fun run() {
        when (caseIndex) {
            0 -> {
                val flow = viewModel.listFlow
                val collector = InsuranceSelectionCollector(fragment, 0)
                // Without a lifecycle wrapper, this collection stays active until the flow
                // completes or the calling coroutine is cancelled.
                flow.collect(collector)
            }
            1 -> {
                // repeatOnLifecycle starts the block each time the view lifecycle reaches STARTED
                // and cancels it when the lifecycle drops below that. It returns only once the
                // lifecycle is destroyed. viewLifecycleOwner throws if the fragment has no view at
                // this point.
                fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    val flow = viewModel.listFlow
                    val collector = InsuranceSelectionCollector(fragment, 0)
                    flow.collect(collector)
                }
            }
            2 -> {
                val flow = viewModel.promotedFlow
                val collector = InsuranceSelectionCollector(fragment, 1)
                flow.collect(collector)
            }
            else -> {
                fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    val flow = viewModel.promotedFlow
                    val collector = InsuranceSelectionCollector(fragment, 1)
                    flow.collect(collector)
                }
            }
        }
    }
}
