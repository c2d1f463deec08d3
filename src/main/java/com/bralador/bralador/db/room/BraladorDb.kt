package com.bralador.bralador.db.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The Room builder supplies the concrete class, so every abstract DAO declared here needs a
 * matching override in BraladorDb_Impl.
 */
abstract class BraladorDb : RoomDatabase() {

    abstract fun collegesDao(): CollegesDao

    abstract fun countriesDao(): CountriesDao

    abstract fun conversationsUiDatas(): ConversationsUiDao

    abstract fun textMessagesDao(): TextMessagesDao

    abstract fun headerMessagesDao(): HeaderMessagesDao

    companion object {
        /** The app's database file; without a migration path a schema change drops and recreates the tables. */
        fun create(context: Context, fallbackToDestructiveMigration: Boolean): BraladorDb {
            val builder = Room.databaseBuilder(context, BraladorDb::class.java, DBConstants.DB_NAME)
            @Suppress("DEPRECATION")
            if (fallbackToDestructiveMigration) builder.fallbackToDestructiveMigration()
            return builder.build()
        }
    }
}
