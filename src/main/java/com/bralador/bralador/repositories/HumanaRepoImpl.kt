/*
 * Fetches and answers a survey through HumanaService, running each call on the IO dispatcher via
 * withContext. getSurvey filters the HTTP response so callers only get a body marked for display,
 * and parseSurveyMock builds the same SurveyResponse type from a bundled raw JSON resource after a
 * fixed wait.
 */
package com.bralador.bralador.repositories

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralador.bralador.R
import com.bralador.bralador.network.response.HumanaSurveyAnswerRequest
import com.bralador.bralador.network.response.SurveyAnswerResponse
import com.bralador.bralador.network.response.SurveyResponse
import com.bralador.bralador.network.service.HumanaService
import com.bralador.bralador.utils.stringify

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class HumanaRepoImpl(
    private val humanaService: HumanaService,
    private val gsonForMockResponse: Gson,
    private val contextForMockResponse: Context,
) : HumanaRepo {
    /**
     * Becomes true after onSurveyShown; nothing in this class sets it back to false.
     */
    private var isSurveyShown: Boolean = false

    override fun onSurveyShown() {
        isSurveyShown = true
    }

    override suspend fun postSurveyAnswer(
        questionId: String,
        numericAnswer: Int?,
        selectedAnswerIds: List<String>?,
        freeTextAnswer: String?
    ): SurveyAnswerResponse = withContext(Dispatchers.IO){
        // Null answer fields are passed through as they are, so one request type can carry a
        // numeric, a multiple-choice or a free-text answer.
        val request = HumanaSurveyAnswerRequest(
            questionId,
            numericAnswer,
            selectedAnswerIds,
            freeTextAnswer
        )

        humanaService.postSurveyAnswer(request)
    }

    override suspend fun getSurvey(): SurveyResponse? = withContext(Dispatchers.IO) {
        return@withContext humanaService.getHumanaSurvey().run {
            // All three checks must hold. For example, a successful response whose body has
            // shouldDisplay false still gives null, and so does any failed response.
            if (isSuccessful && body() != null && body()!!.shouldDisplay) {
                return@withContext body()
            } else {
                return@withContext null
            }
        }
    }

    @Deprecated("used for TESTING ONLY!!")
    override suspend fun parseSurveyMock(): SurveyResponse? = withContext(Dispatchers.IO) {
        val delayMillis = 5000L
        delay(delayMillis)
        val type = object : TypeToken<SurveyResponse>() {}.type
        // If stringify yields null, the let block is skipped and null is returned without parsing.
        return@withContext contextForMockResponse.resources.openRawResource(R.raw.humana_survey)
            .stringify()?.let { surveyMockJson ->
                gsonForMockResponse.fromJson<SurveyResponse>(surveyMockJson, type)
            }
    }
}
