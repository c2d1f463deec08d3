/*
 * Creates AnnouncementViewModelImpl from three dependencies that the Koin scope resolves by
 * constructor parameter type, plus the AnnouncementData passed as the first injection parameter.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.network.response.AnnouncementData
import com.bralador.bralador.ui.aggregated_architecture.announcement.AnnouncementViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnnouncementViewModelFactory : (Scope, ParametersHolder) -> AnnouncementViewModelImpl {

    override fun invoke(scope: Scope, params: ParametersHolder): AnnouncementViewModelImpl =
        AnnouncementViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            params.elementAt(0, AnnouncementData::class),
        )
}
