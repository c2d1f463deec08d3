/*
 * Contract the post screen observes: the loaded post and its contributors, both as read-only
 * LiveData.
 */
package com.bralador.bralador.ui.aggregated_architecture.content.post

import androidx.lifecycle.LiveData
import com.bralador.bralador.network.response.ContentPostFullResponse
import com.bralador.bralador.network.response.LeanUser

interface ContentPostViewModel {
    val postDataUi: LiveData<ContentPostFullResponse>
    val contributors: LiveData<List<LeanUser>>
}
