/*
 * Supplies Koin with a NotificationPermissionViewModelImpl whose single dependency is resolved
 * from the scope. Any passed parameters are ignored.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.activities.permission.NotificationPermissionViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationPermissionViewModelDefinition : Function2<Scope,ParametersHolder, NotificationPermissionViewModelImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
            NotificationPermissionViewModelImpl(scope.get())
}
