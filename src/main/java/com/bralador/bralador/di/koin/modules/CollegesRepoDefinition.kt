/*
 * Koin definition that builds a CollegesRepo from a Gson instance, the Android Application and the
 * colleges DAO, ignoring params.
 */
package com.bralador.bralador.di.koin.modules

import com.google.gson.Gson
import com.bralador.bralador.db.room.CollegesDao
import com.bralador.bralador.repositories.CollegesRepo
import com.bralador.bralador.repositories.CollegesRepoImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CollegesRepoDefinition : Function2<Scope, ParametersHolder, CollegesRepo> {
    override fun invoke(scope: Scope, params: ParametersHolder): CollegesRepo {
        // scope.androidApplication() needs Koin to have been started with an Android context;
        // otherwise resolving this repo fails.
        return CollegesRepoImpl(
            scope.get<Gson>(),
            scope.androidApplication(),
            scope.get<CollegesDao>()
        )
    }
}
