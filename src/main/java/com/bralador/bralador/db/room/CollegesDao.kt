/*
 * Room queries over the colleges table that match names by substring or by prefix, plus a bulk
 * replace-insert.
 */
package com.bralador.bralador.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bralador.bralador.managers.server.users.models.CollegeInfo

@Dao
interface CollegesDao {

    /**
     * Matches the filter anywhere in the name, so 'ate' matches 'State College'; SQLite LIKE
     * ignores ASCII case.
     */
    @Query("SELECT * FROM ${DBConstants.COLLEGES_TABLE} WHERE name LIKE '%' || :filter || '%'")
    suspend fun collegesInclude(filter: String): List<CollegeInfo>

    @Query("SELECT * FROM ${DBConstants.COLLEGES_TABLE} WHERE name LIKE :filter || '%'")
    suspend fun collegesStartWith(filter: String): List<CollegeInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertColleges(colleges: List<CollegeInfo>)

}
