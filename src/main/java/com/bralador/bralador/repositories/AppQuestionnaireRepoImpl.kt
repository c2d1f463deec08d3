/*
 * Implements AppQuestionnaireRepo by wrapping each questionnaire id, and any selected answer ids,
 * in a request object and calling AppQuestionnaireService on Dispatchers.IO. Callers can therefore
 * call these suspend functions from the main thread.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.network.response.AppQuestionnaireAnswerResponse
import com.bralador.bralador.network.response.QuestionnaireAnswerRequest
import com.bralador.bralador.network.response.QuestionnaireViewedRequest
import com.bralador.bralador.network.service.AppQuestionnaireService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppQuestionnaireRepoImpl(private val appQuestionnaireService: AppQuestionnaireService) : AppQuestionnaireRepo {
	override suspend fun onQuestionnaireViewed(questionId: String) {
		withContext(Dispatchers.IO) {
			appQuestionnaireService.markView(QuestionnaireViewedRequest(questionId))
		}
	}

	/**
	 * Returns the service's response once the IO block finishes, and any exception thrown there is
	 * rethrown to the caller.
	 */
	override suspend fun postQuestionnaireAnswer(
		questionId: String,
		selectedAnswerId: List<String>
	): AppQuestionnaireAnswerResponse = withContext(Dispatchers.IO) {
		appQuestionnaireService.postQuestionnaireAnswer(QuestionnaireAnswerRequest(questionId, selectedAnswerId))
	}


}
