/*
 * Gives the fragment's host activity's ViewModelStore for kind 0 and its default creation extras
 * otherwise; requireActivity throws if the fragment is detached.
 */
package app.survey

import com.bralador.bralador.ui.aggregated_architecture.survey.questions.BaseSurveyFragment

class ActivityStoreProvider(
    val kind: Int,
    val fragment: BaseSurveyFragment
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return (this.fragment.requireActivity()).viewModelStore
            else -> {
                return (this.fragment.requireActivity()).defaultViewModelCreationExtras
            }
        }
    }
}
