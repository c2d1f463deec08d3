package com.bralador.bralador.ui.aggregated_architecture.survey

import android.os.Parcel
import com.bralador.bralador.network.response.EvaluationSurvey
import com.bralador.bralador.network.response.EvaluationSurveyInfo
import com.bralador.bralador.network.response.OnBoardingDataResponse
import com.bralador.bralador.network.response.Survey
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.EvaluationSurveyDto
import com.bralador.bralador.utils.getOnBoardingAmountSteps
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parcel2.SourceType

/**
 * The onboarding evaluation survey: its type (one enum for the server model and the survey
 * screens) adds the survey step to the onboarding count, and the survey handed to the survey
 * screen comes back from its parcel with the optional parts in place.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyOnboardingTest {

    private val info = EvaluationSurveyInfo(
        landeNiaScreen = null,
        evaluationSurvey = EvaluationSurvey(SourceType.BRALADOR, Survey(id = "s1", title = "How are you?"))
    )

    private fun onboarding(info: EvaluationSurveyInfo?) =
        OnBoardingDataResponse(null, info, null, true, null, null)

    @Test
    fun anInAppSurveyAddsTheSurveyStepToOnboarding() {
        assertEquals(4, getOnBoardingAmountSteps(onboarding(info)))
        assertEquals(3, getOnBoardingAmountSteps(onboarding(null)))
    }

    @Test
    fun surveyDtoComesBackFromItsParcel() {
        val dto = info.toDto()
        val parcel = Parcel.obtain()
        try {
            dto.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            assertEquals(dto, EvaluationSurveyDto.CREATOR.createFromParcel(parcel))
        } finally {
            parcel.recycle()
        }
    }
}
