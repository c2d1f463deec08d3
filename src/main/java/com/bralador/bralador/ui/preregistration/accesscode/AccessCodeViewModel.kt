/*
 * Declares an access-code screen contract: approveAccessCodeRequest reports its progress, error
 * and result through approveAccessCode, and navigationFlow exposes Init or Finish targets.
 */
package com.bralador.bralador.ui.preregistration.accesscode

import com.bralador.bralador.managers.server.bralador.Data
import kotlinx.coroutines.flow.StateFlow

interface AccessCodeViewModel  {

    val approveAccessCode: StateFlow<AccessCodeUiState>

    fun approveAccessCodeRequest(code: String)

    val navigationFlow: StateFlow<NavigationTarget>

    fun onContinueWithoutCode()

    sealed class NavigationTarget {
        object Init : NavigationTarget()
        object Finish : NavigationTarget()
    }

    data class AccessCodeUiState(
        val error: Throwable? = null,
        val loading: Boolean = false,
        val data: Data? = null
    )
}
