package com.bralador.bralador.db.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.chat.storage.ChatDaoHolder
import storage.ChatDaoHolder_Impl
import app.chat.storage.CountryDao
import storage.CountryDao_Impl
import app.chat.storage.HeaderMessageDao
import storage.HeaderMessageDao_Impl
import app.chat.storage.UiDataDao
import storage.UiDataDao_Impl
import app.chat.storage.ConversationsUiDataDao
import storage.ConversationsUiDataDao_Impl
import app.chat.storage.BraladorDbSchemaDelegate
import app.chat.feed.SyncRepository
import feed.SyncRepository_Impl
import database.DatabaseHolder
import database.DatabaseHolder_Impl
import dispatch.DispatchDatabaseHolder
import dispatch.DispatchDatabaseHolder_Impl
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class BraladorDb_Impl : BraladorDb() {
    /**
     * Each DAO is built on first access under Kotlin's synchronized lazy, then reused for the life
     * of this database instance.
     */
    private val _feedDao: Lazy<UiDataDao> = lazy { UiDataDao_Impl(this) }
    private val _locationDao: Lazy<HeaderMessageDao> = lazy { HeaderMessageDao_Impl(this) }
    private val _messageDao: Lazy<CountryDao> = lazy { CountryDao_Impl(this) }
    private val _conversationDao: Lazy<ChatDaoHolder> = lazy { ChatDaoHolder_Impl(this) }
    private val _liveSessionDao: Lazy<SyncRepository> = lazy { SyncRepository_Impl(this) }
    private val _headerDao: Lazy<DatabaseHolder> = lazy { DatabaseHolder_Impl(this) }
    private val _presenceDao: Lazy<DispatchDatabaseHolder> = lazy { DispatchDatabaseHolder_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = BraladorDbSchemaDelegate(this)

    /**
     * The false flag tells Room these tables have no foreign keys. This list must match the one in
     * createInvalidationTracker; a table left out is not wiped.
     */
    override fun clearAllTables() {
        super.performClear(false, "conversations_ui_data_table", "live_sessions_table", "text_messages_ui_data_table", "header_messages_ui_data_table", "countries_table", "states_table", "colleges_table", "community_feed_messages_table", "slugs_table", "user_presence_table")
    }

    /**
     * No auto-migrations are declared, so every schema change needs a manual Migration given to
     * the builder, or a destructive fallback.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Every DAO maps to an empty list, so the builder does not have to supply any type converter
     * instances.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf(ConversationsUiDataDao::class to emptyList(), UiDataDao::class to emptyList(), HeaderMessageDao::class to emptyList(), CountryDao::class to emptyList(), ChatDaoHolder::class to emptyList(), SyncRepository::class to emptyList(), DatabaseHolder::class to emptyList(), DispatchDatabaseHolder::class to emptyList())

    /**
     * A delegated lazy property instead of a backing Lazy field; either way there is one instance
     * per database.
     */
    override val uiDataDao: ConversationsUiDataDao by lazy { ConversationsUiDataDao_Impl(this) }

    override fun getFeedDao(): UiDataDao = _feedDao.value

    override fun getLocationDao(): HeaderMessageDao = _locationDao.value

    override fun getMessageDao(): CountryDao = _messageDao.value

    override fun getConversationDao(): ChatDaoHolder = _conversationDao.value

    override fun getLiveSessionDao(): SyncRepository = _liveSessionDao.value

    override fun getHeaderDao(): DatabaseHolder = _headerDao.value

    override fun getPresenceDao(): DispatchDatabaseHolder = _presenceDao.value

    /**
     * Only these tables are observed, so changes to a table missing here do not notify observers.
     * The names must match the list in clearAllTables.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(database = this, shadowTablesMap = mutableMapOf(), viewTables = mutableMapOf(), tableNames = *arrayOf("conversations_ui_data_table", "live_sessions_table", "text_messages_ui_data_table", "header_messages_ui_data_table", "countries_table", "states_table", "colleges_table", "community_feed_messages_table", "slugs_table", "user_presence_table"))
}
