/*
 * Collects one of the view model's flows for the access code sheet: index 0 collects uiState and
 * any other index collects navigation, each into an AccessCodeFlowCollector with the same index.
 * invokeSuspend returns only when that collection ends.
 */
package accesscode

import com.bralador.bralador.ui.preregistration.accesscode.AccessCodeBottomSheetFragment

class AccessCodeSuspendLambda(
    private val accessCodeBottomSheetFragment: AccessCodeBottomSheetFragment,
    private val index: Int,
) {
    suspend fun invokeSuspend() {
        when (index) {
            0 -> accessCodeBottomSheetFragment.viewModel.uiState.collect(
                AccessCodeFlowCollector(
                    accessCodeBottomSheetFragment = accessCodeBottomSheetFragment,
                    index = 0,
                ),
            )

            else -> accessCodeBottomSheetFragment.viewModel.navigation.collect(
                AccessCodeFlowCollector(
                    accessCodeBottomSheetFragment = accessCodeBottomSheetFragment,
                    index = 1,
                ),
            )
        }
    }
}
