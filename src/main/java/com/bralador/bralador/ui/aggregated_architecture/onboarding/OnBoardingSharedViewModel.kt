/*
 * Holds onboarding data shared between screens, starting from a default OnBoardingDto. Each emit
 * replaces the whole value, and collectors see only the latest one.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding

import androidx.lifecycle.ViewModel

import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.OnBoardingDto

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class OnBoardingSharedViewModel : ViewModel() {

    private val _commonOnBoardingData = MutableStateFlow(OnBoardingDto())
    val commonOnBoardingData = _commonOnBoardingData.asStateFlow()

    fun emit(loginData: OnBoardingDto) {
        _commonOnBoardingData.tryEmit(loginData)
    }
}
