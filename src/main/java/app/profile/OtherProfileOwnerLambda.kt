/*
 * Returns, cast unchecked to T, one of the activity's values: its view model store for variant 0,
 * its creation extras for 1, or its factory otherwise.
 */
package app.profile

import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileFragment

@Suppress("UNCHECKED_CAST")
internal class OtherProfileOwnerLambda<T>(private val fragment: OtherProfileFragment, private val variant: Int) : () -> T {
    override fun invoke(): T = when (variant) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    } as T
}
