/*
 * Sends the current question's answer through the view model's repository in one of two modes
 * chosen by kind. Kind 0 submits quietly and returns Unit. Any other kind logs the answer event,
 * wraps the call in loading events and returns the response's data.
 */
package app.survey

import com.bralador.bralador.network.response.SurveyAnswerResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitAnswerJob(
    val viewModel: SurveyViewModel,
    val choice: Int?,
    val answers: List<Any?>?,
    val text: String?,
    val kind: Int
) {
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                // The question id is read before switching to the IO dispatcher, so it is the
                // question at the view model's index when run starts.
                val questionId = this.viewModel.currentQuestion().id
                withContext(Dispatchers.IO) {
                    this@SubmitAnswerJob.viewModel.surveyRepository.submitAnswer(
                        questionId,
                        this@SubmitAnswerJob.choice,
                        this@SubmitAnswerJob.answers,
                        this@SubmitAnswerJob.text
                    )
                }
                // In this mode the repository's response is dropped.
                return Unit
            }
            else -> {
                // Shows the loading state while the answer is sent and the response awaited
                this.viewModel.sendCommand(LoadingEvent(true))
                this.viewModel.trackQuestionShown()
                val questionId = this.viewModel.currentQuestion().id
                val response: SurveyAnswerResponse = withContext(Dispatchers.IO) {
                    this@SubmitAnswerJob.viewModel.surveyRepository.submitAnswer(
                        questionId,
                        this@SubmitAnswerJob.choice,
                        this@SubmitAnswerJob.answers,
                        this@SubmitAnswerJob.text
                    )
                }
                val result = response.data
                // Loading is cleared only after submitAnswer returns; if it throws, this line is
                // not reached.
                this.viewModel.sendCommand(LoadingEvent(false))
                return result
            }
        }
    }
}
