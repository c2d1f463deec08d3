package com.bralador.bralador.activities

import android.content.Context
import android.content.Intent
import app.theme2.BaseActivity

/**
 * The feature request screen, opened from the rate-us dialog's "no" button with the name of the
 * feature the request is about (empty when the rate-us event names none). Only what its callers
 * use so far: the intent that starts it and the states its view model reports.
 */
class FeatureRequestActivity : BaseActivity() {

    /** The request text's state: nothing typed, typed, being sent, sent. */
    sealed class UiState {
        object Empty : UiState()
        object Typing : UiState()
        object Saving : UiState()
        object Saved : UiState()
    }

    companion object {
        const val EXTRA_FEATURE_NAME = "feature_name"

        fun getIntent(context: Context, featureName: String): Intent =
            Intent(context, FeatureRequestActivity::class.java).putExtra(EXTRA_FEATURE_NAME, featureName)
    }
}
