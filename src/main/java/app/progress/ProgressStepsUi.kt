/*
 * UI state holding the steps, a Progress, the current value, a finished flag and nullable text.
 */
package app.progress

import com.bralador.bralador.network.response.Progress

data class ProgressStepsUi(
    val steps: List<Any>,
    val progress: Progress,
    val currentProgress: Int,
    val isFinished: Boolean,
    val text: String?
)
