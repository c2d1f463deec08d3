/*
 * Feed item for a new post, with optional prefill and context.
 */
package ui.community

import com.bralador.bralador.managers.daily.practice.PrePopulatedData

data class NewPostScreen(val prepopulatedData: PrePopulatedData?,
                          val messageContext: String?) : FeedBase()
