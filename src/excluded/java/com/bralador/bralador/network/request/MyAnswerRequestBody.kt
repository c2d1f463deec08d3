package com.bralador.bralador.network.request

import com.bralador.bralador.managers.server.users.models.AboutMeAnswer
import gf.b_2

/**
 * All answers go in one body; the list may be empty.
 */
data class MyAnswerRequestBody(
    @b_2("aboutMeAnswers") val answers: List<AboutMeAnswer>
)
