/*
 * Assembles the CountriesRepo for Koin from Gson, the Android Application and the CountriesDao.
 * They are passed in the order the implementation's constructor takes them.
 */
package com.bralador.bralador.di.koin.modules

import com.google.gson.Gson
import com.bralador.bralador.db.room.CountriesDao
import com.bralador.bralador.repositories.CountriesRepo
import com.bralador.bralador.repositories.CountriesRepoImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CountriesRepoFactory : Function2<Scope, ParametersHolder, CountriesRepo> {

    override fun invoke(single: Scope, it: ParametersHolder): CountriesRepo {
        // androidApplication() works only when Koin was started with an Android context; otherwise
        // it throws.
        return CountriesRepoImpl(
            single.get<Gson>(),
            single.androidApplication(),
            single.get<CountriesDao>(),
        )
    }
}
