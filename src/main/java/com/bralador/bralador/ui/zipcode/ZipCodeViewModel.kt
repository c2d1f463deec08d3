/*
 * Sets the contract for a zip code screen. Views report text changes and saves, and read button
 * state, one-time navigation and error messages through LiveData.
 */
@file:JvmName("ZipCodeViewModelKt")

package com.bralador.bralador.ui.zipcode

import androidx.lifecycle.LiveData

/**
 * Text is enabled for sending once it reaches this many characters.
 */
internal const val ZIP_CODE_VALID_LENGTH = 5

interface ZipCodeViewModel {
  sealed class BtnState {
    object Disabled : BtnState()
    object Loading : BtnState()
    object Normal : BtnState()
  }

  sealed class NavigationAction {
    object Exit : NavigationAction()
  }

  val navigation: LiveData<NavigationAction>
  val btnStateLiveData: LiveData<BtnState>
  val errorToast: LiveData<String?>
  fun onZipCodeSaved(zipCodeText: String)
  fun afterNumericTextChanged(zipCodeText: String)
}
