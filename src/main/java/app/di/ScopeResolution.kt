package app.di

import android.app.Application
import android.content.Context
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The Koin look-ups the definition factories of this package call under their shrunk helper names
 * (Utils2.resolveByIndex / resolveScoped, AppUtils.resolveContext / application), each handed on
 * to the Koin 3.5.6 Scope / ParametersHolder call it stands for.
 */
object ScopeResolution {
    /** Definition parameter [index], typed by [type] (ParametersHolder.elementAt). */
    @JvmStatic
    fun <T> resolveByIndex(scope: Scope, params: ParametersHolder, type: Class<*>, index: Int): T =
        params.elementAt(index, type.kotlin)

    /** A scope look-up that hands the call's [inner] parameters on, when given. */
    @JvmStatic
    fun <T> resolveScoped(scope: Scope, params: ParametersHolder, type: Class<*>, qualifier: Qualifier?, inner: ParametersHolder?): T =
        scope.get(type.kotlin, qualifier, inner?.let { held -> { held } })

    @JvmStatic
    fun resolveContext(scope: Scope): Context = scope.androidContext()

    @JvmStatic
    fun resolveApplication(scope: Scope): Application = scope.androidApplication()

    @JvmStatic
    fun application(scope: Scope): Application = scope.androidApplication()
}

