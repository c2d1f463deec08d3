/*
 * Declares content feed access: a goal's feed loaded once or observed as LiveData, both wrapped in
 * Resource, plus reports that an item was viewed or clicked, the click returning the raw HTTP
 * response.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData

import com.bralador.bralador.network.response.ContentFeedResponse
import com.bralador.bralador.utils.Resource

import retrofit2.Response

interface ContentFeedRepo : BaseRepo {

    suspend fun getContentFeedByGoalId(goalId: String): Resource<ContentFeedResponse>
    suspend fun reportViewed(contentId: String)
    suspend fun reportClicked(contentId: String): Response<Any>

    fun getContentFeedByGoalIdLiveData(goalId: String) : LiveData<Resource<ContentFeedResponse>>
}
