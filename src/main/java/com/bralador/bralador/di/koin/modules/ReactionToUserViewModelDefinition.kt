/*
 * Builds ReactionToUserViewModelImpl for Koin by combining four scope-resolved dependencies with a
 * ReactionToUser passed in by the caller.
 */
package com.bralador.bralador.di.koin.modules

import reactions2.ReactionToUser
import com.bralador.bralador.ui.aggregated_architecture.content.reaction.ReactionToUserViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReactionToUserViewModelDefinition : Function2<Scope, ParametersHolder, ReactionToUserViewModelImpl> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ReactionToUserViewModelImpl {
        // The caller must supply the ReactionToUser as parameter zero when requesting this view
        // model.
        val user = parameters.elementAt<ReactionToUser>(0, ReactionToUser::class)

        // The user goes last because it is the final constructor argument.
        return ReactionToUserViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            user
        )
    }
}
