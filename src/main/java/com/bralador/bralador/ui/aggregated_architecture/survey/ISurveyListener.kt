/*
 * Callbacks through which survey screens control the host's toolbar, back indicator and handling,
 * progress bar, next button and loading state.
 */
package com.bralador.bralador.ui.aggregated_architecture.survey

import com.bralador.bralador.R

interface ISurveyListener {
    fun setToolbarVisibility(visibility: Int)
    fun setHomeAsUpIndicator(resId: Int? = R.drawable.ic_chevron_backward)
    fun setProgressBarVisibility(visibility: Int)
    fun setProgressBar(progress: Int)
    fun setButtonNextVisibility(visibility: Int)
    fun setButtonNextEnabled(isEnabled: Boolean)
    fun setUpNextButtonListener(listener: (() -> Unit)? = null)
    fun setUpBackListener(listener: (() -> Unit)? = null)
    fun onLoading(isLoading: Boolean)
}
