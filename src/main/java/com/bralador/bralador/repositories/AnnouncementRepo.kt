/*
 * Contract for reporting that an announcement was viewed or clicked.
 */
package com.bralador.bralador.repositories

import retrofit2.Response

interface AnnouncementRepo : BaseRepo {
    suspend fun markView(id: String): Response<Any>
    suspend fun markClick(id: String): Response<Any>
}
