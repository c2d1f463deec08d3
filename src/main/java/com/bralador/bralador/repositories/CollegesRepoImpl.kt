/*
 * Serves college search results from a Room DAO, filling its table lazily from a JSON list bundled
 * as a raw resource. The first getCollegesBy call parses that resource with Gson and inserts it
 * before querying; later calls only query. Prefix and substring matches run concurrently and are
 * merged into an insertion-ordered set, so prefix matches come first and a college matching both
 * appears once.
 */
package com.bralador.bralador.repositories

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.users.models.CollegeInfo
import com.bralador.bralador.db.room.CollegesDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.bralador.bralador.utils.stringify

class CollegesRepoImpl(private val gson: Gson, private val context: Context, val db: CollegesDao) :
    CollegesRepo {

    // Set once the bundled college list has been stored in the database
    private var loaded = false
    private suspend fun saveColleges() {
        withContext(Dispatchers.IO) {
            val colleges = parseColleges()
            db.insertColleges(colleges)
        }
    }

    /**
     * Yields an empty list when the resource cannot be read into a string.
     */
    private fun parseColleges(): List<CollegeInfo> {
        val listType = object : TypeToken<List<CollegeInfo>>() {}.type
        return context
            .resources
            .openRawResource(R.raw.colleges)
            .stringify()
            ?.let { gson.fromJson<List<CollegeInfo>>(it, listType) }
            ?: listOf()


    }

    override suspend fun getCollegesBy(query: String): List<CollegeInfo> {

        return withContext(Dispatchers.IO) {
            // The flag is set only after saveColleges returns, so a failed insert leaves it false
            // and the next call tries again.
            if (!loaded) {
                saveColleges()
                loaded = true
            }

            val result = mutableSetOf<CollegeInfo>()
            val startsResult = async { db.collegesStartWith(query) }
            val containsResult = async { db.collegesInclude(query) }
            result.addAll(startsResult.await())
            result.addAll(containsResult.await())

            result.toList()
        }


    }


}
