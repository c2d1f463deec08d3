/*
 * Holds what the questionnaire dialog shows; a null message or image hides that view.
 */
package app.questionnaire

import com.bralador.bralador.network.response.ImageData

data class QuestionnaireUiData(val title: String, val message: String?, val imageData: ImageData?, val showActionButton: Boolean, val isDismissible: Boolean)
