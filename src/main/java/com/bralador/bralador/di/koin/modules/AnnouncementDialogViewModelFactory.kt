/*
 * Creates AnnouncementDialogViewModelImpl from three dependencies resolved from the Koin scope,
 * plus the GenericDialogData the caller passes as the first injection parameter.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.announcement.dialog.AnnouncementDialogViewModelImpl
import com.bralador.bralador.ui.views.dialogs.generic.GenericDialogFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnnouncementDialogViewModelFactory : (Scope, ParametersHolder) -> AnnouncementDialogViewModelImpl {

    override fun invoke(scope: Scope, params: ParametersHolder): AnnouncementDialogViewModelImpl =
        AnnouncementDialogViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            params.elementAt(0, GenericDialogFragment.GenericDialogData::class),
        )
}
