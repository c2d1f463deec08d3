package registration

import com.bralador.bralador.ui.aggregated_architecture.registrationflow.RegistrationFlowActivity

/**
 * Supplies the activity's view model provider factory (type 0), view model store (type 1)
 * or default view model creation extras (any other type).
 */
class ActivityViewModelSource(
    private val source: RegistrationFlowActivity,
    private val sourceType: Int
) : () -> Any? {
    /**
     * Each call reads the activity property again. Nothing is cached here, so the value matches
     * the activity at call time.
     */
    override fun invoke(): Any? {
        return when (sourceType) {
            0 -> {
                source.defaultViewModelProviderFactory
            }
            1 -> {
                source.viewModelStore
            }
            else -> {
                source.defaultViewModelCreationExtras
            }
        }
    }
}
