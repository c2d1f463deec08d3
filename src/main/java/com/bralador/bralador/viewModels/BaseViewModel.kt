/*
 * Provides a base view model with a lazy CompositeDisposable and a uiScope on the main dispatcher,
 * both torn down in onCleared. It also holds the layout state stream and the shared LayoutState
 * and ErrorType hierarchies. Because _layoutState is a MediatorLiveData, subclasses can feed it
 * from other LiveData sources.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus

open class BaseViewModel : ViewModel() {

    // region Variables

    protected val disposable by lazy {
        CompositeDisposable()
    }

    // endregion

    // region LiveData

    val _layoutState = MediatorLiveData<LayoutState>()
    val layoutState: LiveData<LayoutState> = _layoutState

    // endregion

    // region Override

    override fun onCleared() {
        super.onCleared()
        disposable.clear()

        // Cancelling uiScope stops all its coroutines.
        uiScope.cancel()
    }

    // endregion

    @Deprecated(message = "Use viewModelScope extension")
    protected val uiScope = MainScope() + SupervisorJob()

    sealed class LayoutState {
        object Init: LayoutState()
        object Loading: LayoutState()
        data class Error(val errorType: ErrorType): LayoutState()
        object Success: LayoutState()
    }

    sealed class ErrorType {
        data class THROWABLE(val error: Throwable? = null): ErrorType()
        data class DATA(val error: Throwable? = null): ErrorType()
    }

}
