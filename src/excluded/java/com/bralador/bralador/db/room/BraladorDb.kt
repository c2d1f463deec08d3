package com.bralador.bralador.db.room

import androidx.room.RoomDatabase
import app.chat.storage.ChatDaoHolder
import app.chat.storage.CountryDao
import app.chat.storage.HeaderMessageDao
import app.chat.storage.UiDataDao
import app.chat.storage.ConversationsUiDataDao
import app.chat.feed.SyncRepository
import database.DatabaseHolder
import dispatch.DispatchDatabaseHolder

/**
 * The Room builder supplies the concrete class, so every abstract DAO declared here needs a
 * matching override in BraladorDb_Impl.
 */
abstract class BraladorDb : RoomDatabase() {

    abstract val uiDataDao: ConversationsUiDataDao

    abstract fun getConversationDao(): ChatDaoHolder

    abstract fun getLiveSessionDao(): SyncRepository

    abstract fun getFeedDao(): UiDataDao

    abstract fun getMessageDao(): CountryDao

    abstract fun getLocationDao(): HeaderMessageDao

    abstract fun getHeaderDao(): DatabaseHolder

    abstract fun getPresenceDao(): DispatchDatabaseHolder
}
