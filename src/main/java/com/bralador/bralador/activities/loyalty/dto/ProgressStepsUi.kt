/*
 * Groups a list of steps, their Progress, a current progress number, a finished flag and optional
 * text into one value.
 */
package com.bralador.bralador.activities.loyalty.dto

import com.bralador.bralador.network.response.Progress
import com.bralador.bralador.network.response.Step

data class ProgressStepsUi(
        val steps: List<Step>,
        val progress: Progress,
        val currentProgress: Int,
        val isFinished: Boolean,
        val text: String?
)
