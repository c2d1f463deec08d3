/*
 * Suspends while it collects one of the fragment's view model flows, effects for index 0 and
 * uiEvents otherwise, and hands each value to a SurveyStepCollector tagged 0 or 1.
 */
package app.survey

import com.bralador.bralador.ui.aggregated_architecture.survey.questions.BaseSurveyFragment

class SurveyFlowCollector(

    val flowIndex: Int,

    val fragment: BaseSurveyFragment

) {

    suspend fun run() {

        when (this.flowIndex) {

            0 -> {

                this.fragment.viewModel.effects.collect(SurveyStepCollector(this.fragment, 0))

            }

            else -> {

                this.fragment.viewModel.uiEvents.collect(SurveyStepCollector(this.fragment, 1))

            }

        }

    }

}
