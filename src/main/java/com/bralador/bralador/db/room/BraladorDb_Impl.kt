/*
 * Concrete Room database wiring in which each DAO accessor hands out one instance per database,
 * built on first request. The schema delegate from another package handles opening. The
 * invalidation tracker watches the ten tables that clearAllTables also empties. No auto-migrations
 * or DAO type converters are declared.
 */
package com.bralador.bralador.db.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.chat.storage.BraladorDbSchemaDelegate
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class BraladorDb_Impl : BraladorDb() {
    /**
     * Plain lazy is synchronized, so concurrent first calls still create a single DAO
     * implementation.
     */
    private val _messageDao: Lazy<CountriesDao> = lazy { CountriesDao_Impl(this) }
    private val _conversationDao: Lazy<CollegesDao> = lazy { CollegesDao_Impl(this) }
    private val _feedDao: Lazy<TextMessagesDao> = lazy { TextMessagesDao_Impl(this) }
    private val _locationDao: Lazy<HeaderMessagesDao> = lazy { HeaderMessagesDao_Impl(this) }

    /**
     * Room calls this when opening the database; schema work is left to BraladorDbSchemaDelegate,
     * which receives this instance.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = BraladorDbSchemaDelegate(this)

    /** Lets the schema delegate, a class of another package, reach the protected tracker setup. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun clearAllTables() {
        // Adding an entity table means extending both this list and the tracker's list below; a
        // table left out here survives clearAllTables.
        super.performClear(false, "conversations_ui_data_table", "live_sessions_table", "text_messages_ui_data_table", "header_messages_ui_data_table", "countries_table", "states_table", "colleges_table", "community_feed_messages_table", "slugs_table", "user_presence_table")
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Every DAO maps to an empty list, so Room supplies no type converter instances to any of
     * them.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf(ConversationsUiDao::class to emptyList(), TextMessagesDao::class to emptyList(), HeaderMessagesDao::class to emptyList(), CountriesDao::class to emptyList(), CollegesDao::class to emptyList())

    private val uiDataDao: ConversationsUiDao by lazy { ConversationsUiDao_Impl(this) }

    override fun conversationsUiDatas(): ConversationsUiDao = uiDataDao

    override fun textMessagesDao(): TextMessagesDao = _feedDao.value

    override fun headerMessagesDao(): HeaderMessagesDao = _locationDao.value

    override fun countriesDao(): CountriesDao = _messageDao.value

    override fun collegesDao(): CollegesDao = _conversationDao.value

    /**
     * Only changes to these tables trigger observer notifications; no shadow or view tables are
     * tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(database = this, shadowTablesMap = mutableMapOf(), viewTables = mutableMapOf(), tableNames = *arrayOf("conversations_ui_data_table", "live_sessions_table", "text_messages_ui_data_table", "header_messages_ui_data_table", "countries_table", "states_table", "colleges_table", "community_feed_messages_table", "slugs_table", "user_presence_table"))
}
