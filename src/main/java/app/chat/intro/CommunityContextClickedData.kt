/*
 * Data passed when a community context is clicked; isIntroduction defaults to true.
 */
package app.chat.intro

import com.bralador.bralador.managers.daily.practice.PrePopulatedData

data class CommunityContextClickedData(
        val isButtonClicked: Boolean,
        val isIntroduction: Boolean = true,
        val messageText: String,
        val messageContext: String?,
        val prePopulatedData: PrePopulatedData?
)
