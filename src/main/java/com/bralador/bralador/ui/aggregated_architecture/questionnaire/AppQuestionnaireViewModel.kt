/*
 * Sets the contract between the questionnaire screen and its view model. The view observes
 * LiveData for the header content, the option list, the loader, the done button state, navigation
 * targets and errors, and reports done, success-done and close events back. Because it extends the
 * adapter's interaction interface, option events from the list reach the same object that
 * publishes listData.
 */
package com.bralador.bralador.ui.aggregated_architecture.questionnaire

import androidx.lifecycle.LiveData

import com.bralador.bralador.network.response.GenericDialogResponse
import com.bralador.bralador.network.response.ImageData
import com.bralador.bralador.utils.deeplink.DeepLinkUtils

interface AppQuestionnaireViewModel: AppQuestionnaireAdapter.InteractionInterface {
    sealed class ScreenState {
        object Init: ScreenState()
        object Success: ScreenState()
    }

    sealed class BtnState {
        object Disabled: BtnState()
        object Enabled: BtnState()
        object Loading: BtnState()
    }

    data class QuestionnaireUiData(
        val title: String,
        val message: String?,
        val imageData: ImageData?,
        val showActionButton: Boolean,
        val isDismissible: Boolean
    )

    /**
     * checked is mutable and defaults to false, so an option's selection can be changed on the
     * list item itself.
     */
    data class QuestionnaireOptionsUiData(
        val id: String,
        val name: String,
        var checked: Boolean = false
    )

    sealed class NavigationTarget {
        data class FinishWithDialog(val answerDialog: GenericDialogResponse): NavigationTarget()
        data class FinishWithDirectLink(val directDeepLink: DeepLinkUtils.DeepLink?): NavigationTarget()
        data class SuccessDone(val deepLink: DeepLinkUtils.DeepLink?): NavigationTarget()
        object FinishNoData: NavigationTarget()
    }

    data class GeneralError(val text: String)

    val uiData: LiveData<QuestionnaireUiData>
    val listData: LiveData<List<QuestionnaireOptionsUiData>>
    val showLoader: LiveData<Boolean>
    val btnState: LiveData<BtnState>
    val localNavigation: LiveData<NavigationTarget>
    /**
     * Nullable, so a null value can clear an error that was shown earlier.
     */
    val error: LiveData<GeneralError?>

    fun onDoneClick()
    fun onSuccessDoneClick()
    fun sendCloseAnalyticEvent()
}
