package com.bralador.bralador.db.room

import androidx.room.RoomDatabase

/**
 * The Room builder supplies the concrete class, so every abstract DAO declared here needs a
 * matching override in BraladorDb_Impl.
 */
abstract class BraladorDb : RoomDatabase() {

    abstract fun collegesDao(): CollegesDao

    abstract fun countriesDao(): CountriesDao
}
