/*
 * Lets a user enter and save a zip code. Text changes switch the send button between disabled and
 * normal based on length. Saving shows loading, updates the user's zip code in a coroutine,
 * records analytics and asks the view to exit. A failure anywhere in that coroutine restores the
 * button, shows the error text once and logs it.
 */
package com.bralador.bralador.ui.zipcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class ZipCodeViewModelImpl(
  private val myUserRepo: MyUserRepo,
  private val configRepo: ConfigRepo,
  private val analyticsManager: AnalyticsManager,
  private val logger: Logger
) : BaseViewModel(), ZipCodeViewModel {
  private val logTag = "HumanaSurveyViewModelImpl"
  override val navigation = SingleLiveEvent<ZipCodeViewModel.NavigationAction>()
  /**
   * Starts disabled, so an empty field cannot be sent.
   */
  override val btnStateLiveData = MutableLiveData<ZipCodeViewModel.BtnState>(ZipCodeViewModel.BtnState.Disabled)
  override val errorToast: SingleLiveEvent<String?> = SingleLiveEvent()

  init {
    analyticsManager.sendAnalyticsEvent(AnalyticsEventType.ZipCode.ViewZipCode)
  }

  /**
   * Only length counts: "1234" disables the button, while "12345" or any longer text enables it.
   */
  override fun afterNumericTextChanged(zipCodeText: String) {
    // A zip code needs five digits before it can be sent
    if (zipCodeText.length < ZIP_CODE_VALID_LENGTH) {
      btnStateLiveData.postValue(ZipCodeViewModel.BtnState.Disabled)
    } else {
      btnStateLiveData.postValue(ZipCodeViewModel.BtnState.Normal)
    }
  }

  override fun onZipCodeSaved(zipCodeText: String) {
    // Any exception thrown in the launched block lands here, and resetting the button to Normal
    // lets the user try again.
    val handler = CoroutineExceptionHandler { _, exception ->
      btnStateLiveData.postValue(ZipCodeViewModel.BtnState.Normal)
      errorToast.value = exception.localizedMessage
      logger.e(logTag, "Failed to save zipCode, $zipCodeText: $exception")
    }
    // These steps run in order, so analytics and the exit happen only if updateMyZipCode returns
    // without throwing.
    viewModelScope.launch(handler) {
      btnStateLiveData.postValue(ZipCodeViewModel.BtnState.Loading)
      myUserRepo.updateMyZipCode(zipCodeText)
      analyticsManager.sendAnalyticsEvent(AnalyticsEventType.ZipCode.TapSendZipCode)
      navigation.value = ZipCodeViewModel.NavigationAction.Exit
    }
  }
}
