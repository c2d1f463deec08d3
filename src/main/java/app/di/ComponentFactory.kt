package app.di

import app.survey2.WellnessProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds one view model per kind. Each constructor argument is resolved from scope by its declared
 * parameter type.
 */
class ComponentFactory(@JvmField val kind: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Kinds 0 to 13 map to fixed view models. Any other value, including a negative one, builds
     * WellnessProfileViewModel (the wellness view model, which takes five dependencies).
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        in 0..13 -> throw IllegalStateException("ComponentFactory definition $kind waits in src/excluded/java/app/di/ComponentFactoryWaitingBranches.kt")
        else -> WellnessProfileViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
