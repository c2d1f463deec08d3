/*
 * Sort selector keying community rows on sharedStepsCounter, shaped for selector-based comparators
 * such as compareBy.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.other

private object SharedStepsCounterSortKey : Function1<OtherProfileViewModelImpl.CommunitiesProfileUiData, Comparable<*>> {
	override fun invoke(it: OtherProfileViewModelImpl.CommunitiesProfileUiData): Comparable<*> = it.sharedStepsCounter
}
