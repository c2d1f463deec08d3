/*
 * Profile state that holds the loaded title and its wellness survey items.
 */
package app.survey2

import com.bralador.bralador.network.response.SurveyItem

data class ProfileLoadedSuccess(val title: String,  val wellnessSurveyItems: List<SurveyItem>): ProfileState()
