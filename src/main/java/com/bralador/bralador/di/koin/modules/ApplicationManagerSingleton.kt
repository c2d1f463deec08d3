/*
 * Builds the application manager from the Android context held by the Koin scope, as a function
 * object with Koin's definition signature.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.diimpls.ApplicationManagerImpl
import com.bralador.bralador.managers.interfaces.ApplicationManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplicationManagerSingleton : (Scope, ParametersHolder) -> ApplicationManager {

    override fun invoke(scope: Scope, it: ParametersHolder): ApplicationManager {
        // Throws if Koin was started without an Android context.
        return ApplicationManagerImpl(scope.androidContext())
    }

}
