/*
 * Retrofit GET that loads the user's group chats one page at a time.
 */
package com.bralador.bralador.network.service

import com.bralador.bralador.network.response.MyCommunitiesResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface MyCommunitiesService {

    /**
     * For example, startIndex 0 and count 20 send ?startIndex=0&count=20.
     */
    @GET("/api/chatRoom/me/group/v2")
    suspend fun getMyGroupsAsync(@Query("startIndex") startIndex: Int,
                                 @Query("count") count: Int): MyCommunitiesResponse
}
