/*
 * Gives application-aware view models a lazily created CompositeDisposable and a layout state
 * stream; _layoutState and layoutState are the same object, exposed as mutable and read-only.
 */
package com.bralador.bralador.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable

abstract class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {
    protected val disposable by lazy {
        CompositeDisposable()
    }
    val _layoutState = MutableLiveData<BaseViewModel.LayoutState>()
    val layoutState : LiveData<BaseViewModel.LayoutState> = _layoutState

    abstract val LOG_TAG: String?

    sealed class ErrorType {
        data class THROWABLE(val error: Throwable? = null): ErrorType()
        data class DATA(val error: Throwable? = null): ErrorType()
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the subscriptions added so far but leaves the container usable.
        disposable.clear()
    }
}
