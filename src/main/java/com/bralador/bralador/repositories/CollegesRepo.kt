/*
 * Contract for listing colleges, optionally narrowed by a text filter.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.users.models.CollegeInfo

interface CollegesRepo {
    suspend fun getCollegesBy(filter: String = ""): List<CollegeInfo>
}
