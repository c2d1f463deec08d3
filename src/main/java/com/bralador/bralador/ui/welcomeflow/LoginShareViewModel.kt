/*
 * Holds one LoginDto in a state flow that several screens can read; it starts as a default
 * LoginDto until emit replaces it.
 */
package com.bralador.bralador.ui.welcomeflow

import com.bralador.bralador.ui.welcomeflow.dto.LoginDto
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginShareViewModel : BaseViewModel() {

    private val _commonLoginData = MutableStateFlow(LoginDto())
    val commonLoginData: StateFlow<LoginDto> = _commonLoginData.asStateFlow()

    fun emit(loginData: LoginDto) {
        // tryEmit on a state flow never suspends or fails, and a value equal to the current one is
        // not redelivered.
        _commonLoginData.tryEmit(loginData)
    }
}
