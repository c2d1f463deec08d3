/*
 * Callback through which home components report load success, load failure and internal loading
 * state, keyed by type.
 */
package com.bralador.bralador.fragments

import com.bralador.bralador.network.response.HomeComponentsTypes

interface NotifySuccessLoadInterface {

    fun onCompleteSuccess(type: HomeComponentsTypes)

    fun onFailure(type: HomeComponentsTypes)

    fun setLoadingInternalComponent(isLoading: Boolean)
}
