/*
 * Supplies a Room open delegate for a store of ten data tables plus one master row. The schema is
 * written out three times, as CREATE statements, as DROP statements and as TableInfo descriptions,
 * and the constructor hands Room the identity hash that the master-row insert repeats. onCreate
 * and onPostMigrate only test the connection for null. onOpen passes the connection to the owning
 * database object held in the field, and onPreMigrate passes it to a DBUtil helper. Validation
 * walks the tables in a fixed order and stops at the first one whose live layout differs from the
 * description built in code.
 */
package app.chat.storage;

import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.bralador.bralador.db.room.BraladorDb_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Holds the expected schema of every table in this database: createAllTables() creates the tables, dropAllTables() drops
 * them, and onValidateSchema() checks a live database against the same layout. All three must stay in step when a
 * table or column changes.
 */
public final class BraladorDbSchemaDelegate extends RoomOpenDelegate
{
    /**
     * Only onOpen() uses this, to hand the open connection back to the owning database.
     */
    public final BraladorDb_Impl database;

    /**
     * Every constructor argument except the database goes straight to RoomOpenDelegate: the
     * integer 5 and two hash strings. Of the two hashes, only the first appears again in this
     * file, in the master-row insert in createAllTables().
     */
    public BraladorDbSchemaDelegate(BraladorDb_Impl database)
    {
        // The first hash string must stay equal to the identity_hash written into
        // room_master_table in createAllTables(). If one changes without the other, the stored and expected
        // identities no longer match.
        super(5,"79cf695554b2452e3e645165d0f5ab69","ae1d7804eb7a97b8f231552b602a1b7f");
        // The reference is stored without a null check, so a null argument only shows up as a
        // NullPointerException when onOpen() calls through it.
        this.database=database;
    }

    /**
     * Creates every table, the presence index and the master row. Each statement uses IF NOT
     * EXISTS, so running createAllTables() again leaves existing tables and their rows in place.
     */
    @Override
    public final void createAllTables(SQLiteConnection databaseConnection)
    {
        // Calling getClass() on a null connection throws NullPointerException before any statement
        // runs. The same one-line check opens every method here that takes a connection.
        databaseConnection.getClass();
        // Column names, types, NOT NULL flags and the primary key here must match the ColumnSchema
        // entries for this table in onValidateSchema(). Otherwise the check in onValidateSchema() fails on a freshly created
        // database.
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `conversations_ui_data_table` (`chatRoomId` TEXT NOT NULL, `collaborationType` TEXT, `imageUrl` TEXT NOT NULL, `otherUserFullName` TEXT NOT NULL, `otherUserId` TEXT NOT NULL, `lastMessage` TEXT NOT NULL, `unreadMessagesCount` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `badgeStyle` TEXT, `onlineVisibility` INTEGER, `representingColor` TEXT, PRIMARY KEY(`chatRoomId`))");
        // live_sessions_table is keyed on chatRoomId. A second row for the same chat room collides
        // with the first, so a plain INSERT of a duplicate key fails instead of adding a row.
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `live_sessions_table` (`chatRoomId` TEXT NOT NULL, `threadId` TEXT NOT NULL, `initiatorId` TEXT NOT NULL, PRIMARY KEY(`chatRoomId`))");
        // The text and header message tables share the date, id and chatRoomId columns and the
        // three flag columns, but list them in a different order. Each table's own order is
        // repeated in its column map in onValidateSchema().
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `text_messages_ui_data_table` (`message` TEXT NOT NULL, `date` INTEGER NOT NULL, `id` TEXT NOT NULL, `chatRoomId` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isHighlighted` INTEGER NOT NULL, `selectable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `header_messages_ui_data_table` (`content` TEXT NOT NULL, `chatRoomId` TEXT NOT NULL, `id` TEXT NOT NULL, `date` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isHighlighted` INTEGER NOT NULL, `selectable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `countries_table` (`code` TEXT NOT NULL, `emojiFlag` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`code`))");
        // countryCode is a plain TEXT column with no foreign key to countries_table, so a state
        // row may name a code that has no country row.
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `states_table` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`code`))");
        // With AUTOINCREMENT on an INTEGER PRIMARY KEY, SQLite assigns ids larger than any it has
        // used before in this table, even after rows are deleted. It keeps that counter in its
        // sqlite_sequence table.
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `colleges_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country` TEXT NOT NULL, `name` TEXT NOT NULL)");
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `community_feed_messages_table` (`id` TEXT NOT NULL, `chatRoomId` TEXT NOT NULL, `date` INTEGER NOT NULL, `message` TEXT NOT NULL, `parsedTexts` TEXT NOT NULL, `isPinned` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is slug alone, so one userId may appear under several slugs, while each slug
        // maps to exactly one row.
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `slugs_table` (`slug` TEXT NOT NULL, `userName` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`slug`))");
        // isOnline is stored as INTEGER NOT NULL. This is the only table given a secondary index,
        // created right after it.
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `user_presence_table` (`userId` TEXT NOT NULL, `isOnline` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // onValidateSchema() expects this index to be non-unique, on isOnline only, in ascending order. Adding
        // UNIQUE or another column here must be reflected in the IndexSchema there.
        SQLite.execSQL(databaseConnection, "CREATE INDEX IF NOT EXISTS `index_user_presence_table_isOnline` ON `user_presence_table` (`isOnline`)");
        // The master table is created after the data tables but is never dropped in dropAllTables().
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE always writes the fixed id 42, so each later run overwrites the single
        // master row instead of adding another one.
        SQLite.execSQL(databaseConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '79cf695554b2452e3e645165d0f5ab69')");
    }

    /**
     * Drops every data table created in createAllTables(). Dropping user_presence_table also removes its index.
     * room_master_table is left in place. A table added to createAllTables() must be added here too, or it
     * survives the drop.
     */
    @Override
    public final void dropAllTables(SQLiteConnection databaseConnection)
    {
        databaseConnection.getClass();
        // No table declares a foreign key, so these drops have no dependency on each other's
        // order.
        SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `conversations_ui_data_table`");
        SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `live_sessions_table`");
        SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `text_messages_ui_data_table`");
        SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `header_messages_ui_data_table`");
        SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `countries_table`");
        SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `states_table`");
        SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `colleges_table`");
        SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `community_feed_messages_table`");
        SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `slugs_table`");
        SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `user_presence_table`");
    }

    /**
     * onCreate does nothing beyond the null check. All table creation happens in
     * createAllTables().
     */
    @Override
    public final void onCreate(SQLiteConnection databaseConnection)
    {
        databaseConnection.getClass();
    }

    /**
     * onOpen adds no SQL of its own. After the null check it forwards the same connection to the
     * owning database's initInvalidationTracker.
     */
    @Override
    public final void onOpen(SQLiteConnection databaseConnection)
    {
        databaseConnection.getClass();
        database.initInvalidationTracker(databaseConnection);
    }

    /**
     * onPostMigrate only checks the connection for null, so nothing runs here after a migration.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection databaseConnection)
    {
        databaseConnection.getClass();
    }

    /**
     * Passes the connection to DBUtil.dropFtsSyncTriggers and does nothing else.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection databaseConnection)
    {
        databaseConnection.getClass();
        DBUtil.dropFtsSyncTriggers(databaseConnection);
    }

    // Compares each expected table schema with the one read from the database.
    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection databaseConnection)
    {
        databaseConnection.getClass();
        // Each table goes through the same steps. Build a column map keyed by name, an empty
        // foreign-key set and an index set, and wrap them in a TableInfo. Then read the live
        // TableInfo for the same table name and compare the two with equals. A mismatch returns at
        // once, so tables later in the order are never read.
        Map conversationsColumns=new LinkedHashMap<>();
        // In every table, the first argument is 1 only on the column declared PRIMARY KEY in createAllTables().
        // The last argument is true exactly where that column is NOT NULL. For example,
        // collaborationType has no NOT NULL, so it gets false.
        conversationsColumns.put("chatRoomId", new TableInfo.Column("chatRoomId", "TEXT", true, 1, null, 1));
        // The arguments are, in order: column name, declared type, the not-null flag (true exactly
        // where createAllTables() says NOT NULL), the position within the primary key, the default
        // value, and a trailing 1 that every column here shares. The default is null because no
        // CREATE statement has a DEFAULT clause.
        conversationsColumns.put("collaborationType", new TableInfo.Column("collaborationType", "TEXT", false, 0, null, 1));
        conversationsColumns.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        conversationsColumns.put("otherUserFullName", new TableInfo.Column("otherUserFullName", "TEXT", true, 0, null, 1));
        conversationsColumns.put("otherUserId", new TableInfo.Column("otherUserId", "TEXT", true, 0, null, 1));
        conversationsColumns.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", true, 0, null, 1));
        conversationsColumns.put("unreadMessagesCount", new TableInfo.Column("unreadMessagesCount", "INTEGER", true, 0, null, 1));
        conversationsColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        conversationsColumns.put("isLoading", new TableInfo.Column("isLoading", "INTEGER", true, 0, null, 1));
        conversationsColumns.put("badgeStyle", new TableInfo.Column("badgeStyle", "TEXT", false, 0, null, 1));
        // onlineVisibility is the only INTEGER column in this table that may hold NULL, so its
        // flag is false while the other three INTEGER columns have true.
        conversationsColumns.put("onlineVisibility", new TableInfo.Column("onlineVisibility", "INTEGER", false, 0, null, 1));
        conversationsColumns.put("representingColor", new TableInfo.Column("representingColor", "TEXT", false, 0, null, 1));
        // No table in createAllTables() declares a foreign key, so every foreign-key set in onValidateSchema() stays empty.
        LinkedHashSet conversationsForeignKeys=new LinkedHashSet<>();
        // This table has no index in createAllTables(), so the expected index set is empty. Only
        // user_presence_table fills its set.
        LinkedHashSet conversationsIndices=new LinkedHashSet<>();
        // The table name given here must be the same one passed to TableInfo.read below, since
        // both objects describe that one table.
        TableInfo conversationsExpected=new TableInfo("conversations_ui_data_table", conversationsColumns, conversationsForeignKeys, conversationsIndices);
        TableInfo conversationsFound=TableInfo.read(databaseConnection, "conversations_ui_data_table");
        // Suppose an older database created imageUrl without NOT NULL. That column reads back with
        // its flag false, so equals fails. The result then names conversations_ui_data_table, and
        // the remaining nine tables go unchecked.
        if(!conversationsExpected.equals(conversationsFound))
        {
            // The message gives the table name, the entity class in parentheses, and then both
            // layouts as rendered by TableInfo's toString, with the expected one first and the
            // found one second.
            return new ValidationResult(false, "conversations_ui_data_table(com.bralador.bralador.fragments.chat.conversations.ConversationUIData).\n Expected:\n" + conversationsExpected + "\n Found:\n" + conversationsFound);
        }
        // live_sessions_table expects three required TEXT columns, keyed on chatRoomId, in the
        // same order as its CREATE statement.
        Map liveSessionsColumns=new LinkedHashMap<>();
        liveSessionsColumns.put("chatRoomId", new TableInfo.Column("chatRoomId", "TEXT", true, 1, null, 1));
        liveSessionsColumns.put("threadId", new TableInfo.Column("threadId", "TEXT", true, 0, null, 1));
        liveSessionsColumns.put("initiatorId", new TableInfo.Column("initiatorId", "TEXT", true, 0, null, 1));
        LinkedHashSet liveSessionsForeignKeys=new LinkedHashSet<>();
        LinkedHashSet liveSessionsIndices=new LinkedHashSet<>();
        TableInfo liveSessionsExpected=new TableInfo("live_sessions_table", liveSessionsColumns, liveSessionsForeignKeys, liveSessionsIndices);
        TableInfo liveSessionsFound=TableInfo.read(databaseConnection, "live_sessions_table");
        if(!liveSessionsExpected.equals(liveSessionsFound))
        {
            return new ValidationResult(false, "live_sessions_table(com.bralador.bralador.db.room.models.LiveSession).\n Expected:\n" + liveSessionsExpected + "\n Found:\n" + liveSessionsFound);
        }
        Map textMessagesColumns=new LinkedHashMap<>();
        textMessagesColumns.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        textMessagesColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        // id gets position 1 although it is the third entry in the map. The position counts within
        // the primary key, not within the table.
        textMessagesColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        textMessagesColumns.put("chatRoomId", new TableInfo.Column("chatRoomId", "TEXT", true, 0, null, 1));
        textMessagesColumns.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        textMessagesColumns.put("isHighlighted", new TableInfo.Column("isHighlighted", "INTEGER", true, 0, null, 1));
        textMessagesColumns.put("selectable", new TableInfo.Column("selectable", "INTEGER", true, 0, null, 1));
        LinkedHashSet textMessagesForeignKeys=new LinkedHashSet<>();
        LinkedHashSet textMessagesIndices=new LinkedHashSet<>();
        TableInfo textMessagesExpected=new TableInfo("text_messages_ui_data_table", textMessagesColumns, textMessagesForeignKeys, textMessagesIndices);
        TableInfo textMessagesFound=TableInfo.read(databaseConnection, "text_messages_ui_data_table");
        if(!textMessagesExpected.equals(textMessagesFound))
        {
            return new ValidationResult(false, "text_messages_ui_data_table(com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI.TextMessage).\n Expected:\n" + textMessagesExpected + "\n Found:\n" + textMessagesFound);
        }
        Map headerMessagesColumns=new LinkedHashMap<>();
        headerMessagesColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        headerMessagesColumns.put("chatRoomId", new TableInfo.Column("chatRoomId", "TEXT", true, 0, null, 1));
        // In header_messages_ui_data_table the key id is the third column. Its primary-key
        // position is still 1 because it is the only key column.
        headerMessagesColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        headerMessagesColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        headerMessagesColumns.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        headerMessagesColumns.put("isHighlighted", new TableInfo.Column("isHighlighted", "INTEGER", true, 0, null, 1));
        headerMessagesColumns.put("selectable", new TableInfo.Column("selectable", "INTEGER", true, 0, null, 1));
        LinkedHashSet headerMessagesForeignKeys=new LinkedHashSet<>();
        LinkedHashSet headerMessagesIndices=new LinkedHashSet<>();
        TableInfo headerMessagesExpected=new TableInfo("header_messages_ui_data_table", headerMessagesColumns, headerMessagesForeignKeys, headerMessagesIndices);
        TableInfo headerMessagesFound=TableInfo.read(databaseConnection, "header_messages_ui_data_table");
        if(!headerMessagesExpected.equals(headerMessagesFound))
        {
            return new ValidationResult(false, "header_messages_ui_data_table(com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI.HeaderMessage).\n Expected:\n" + headerMessagesExpected + "\n Found:\n" + headerMessagesFound);
        }
        Map countriesColumns=new LinkedHashMap<>();
        // countries_table and states_table are both keyed on a TEXT code, but each is compared on
        // its own with no link between them.
        countriesColumns.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        countriesColumns.put("emojiFlag", new TableInfo.Column("emojiFlag", "TEXT", true, 0, null, 1));
        countriesColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        LinkedHashSet countriesForeignKeys=new LinkedHashSet<>();
        LinkedHashSet countriesIndices=new LinkedHashSet<>();
        TableInfo countriesExpected=new TableInfo("countries_table", countriesColumns, countriesForeignKeys, countriesIndices);
        TableInfo countriesFound=TableInfo.read(databaseConnection, "countries_table");
        if(!countriesExpected.equals(countriesFound))
        {
            return new ValidationResult(false, "countries_table(com.bralador.bralador.repositories.model.Country).\n Expected:\n" + countriesExpected + "\n Found:\n" + countriesFound);
        }
        Map statesColumns=new LinkedHashMap<>();
        statesColumns.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        statesColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        statesColumns.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
        LinkedHashSet statesForeignKeys=new LinkedHashSet<>();
        LinkedHashSet statesIndices=new LinkedHashSet<>();
        TableInfo statesExpected=new TableInfo("states_table", statesColumns, statesForeignKeys, statesIndices);
        TableInfo statesFound=TableInfo.read(databaseConnection, "states_table");
        if(!statesExpected.equals(statesFound))
        {
            return new ValidationResult(false, "states_table(com.bralador.bralador.repositories.model.StateDB).\n Expected:\n" + statesExpected + "\n Found:\n" + statesFound);
        }
        Map collegesColumns=new LinkedHashMap<>();
        // colleges_table is the only table whose key is an INTEGER. The AUTOINCREMENT keyword from
        // createAllTables() has no counterpart in this entry.
        collegesColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        collegesColumns.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
        collegesColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        LinkedHashSet collegesForeignKeys=new LinkedHashSet<>();
        LinkedHashSet collegesIndices=new LinkedHashSet<>();
        TableInfo collegesExpected=new TableInfo("colleges_table", collegesColumns, collegesForeignKeys, collegesIndices);
        TableInfo collegesFound=TableInfo.read(databaseConnection, "colleges_table");
        if(!collegesExpected.equals(collegesFound))
        {
            return new ValidationResult(false, "colleges_table(com.bralador.bralador.managers.server.users.models.CollegeInfo).\n Expected:\n" + collegesExpected + "\n Found:\n" + collegesFound);
        }
        // message and parsedTexts are both required TEXT columns. isPinned is the only flag column
        // in this table.
        Map communityFeedColumns=new LinkedHashMap<>();
        communityFeedColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        communityFeedColumns.put("chatRoomId", new TableInfo.Column("chatRoomId", "TEXT", true, 0, null, 1));
        communityFeedColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        communityFeedColumns.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        communityFeedColumns.put("parsedTexts", new TableInfo.Column("parsedTexts", "TEXT", true, 0, null, 1));
        communityFeedColumns.put("isPinned", new TableInfo.Column("isPinned", "INTEGER", true, 0, null, 1));
        LinkedHashSet communityFeedForeignKeys=new LinkedHashSet<>();
        LinkedHashSet communityFeedIndices=new LinkedHashSet<>();
        TableInfo communityFeedExpected=new TableInfo("community_feed_messages_table", communityFeedColumns, communityFeedForeignKeys, communityFeedIndices);
        TableInfo communityFeedFound=TableInfo.read(databaseConnection, "community_feed_messages_table");
        if(!communityFeedExpected.equals(communityFeedFound))
        {
            return new ValidationResult(false, "community_feed_messages_table(com.bralador.bralador.db.room.community.entity.CommunityFeedMessageEntity).\n Expected:\n" + communityFeedExpected + "\n Found:\n" + communityFeedFound);
        }
        Map slugsColumns=new LinkedHashMap<>();
        slugsColumns.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, 1));
        slugsColumns.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        slugsColumns.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        LinkedHashSet slugsForeignKeys=new LinkedHashSet<>();
        LinkedHashSet slugsIndices=new LinkedHashSet<>();
        TableInfo slugsExpected=new TableInfo("slugs_table", slugsColumns, slugsForeignKeys, slugsIndices);
        TableInfo slugsFound=TableInfo.read(databaseConnection, "slugs_table");
        if(!slugsExpected.equals(slugsFound))
        {
            return new ValidationResult(false, "slugs_table(com.bralador.bralador.db.room.slugs.entity.SlugEntity).\n Expected:\n" + slugsExpected + "\n Found:\n" + slugsFound);
        }
        // user_presence_table is checked last and is the only table whose expected index set is
        // not empty. A missing or differently shaped index fails here even when both columns
        // match.
        Map userPresenceColumns=new LinkedHashMap<>();
        userPresenceColumns.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        userPresenceColumns.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, 1));
        LinkedHashSet userPresenceForeignKeys=new LinkedHashSet<>();
        LinkedHashSet userPresenceIndices=new LinkedHashSet<>();
        // Describes a non-unique index on the single column isOnline, sorted ascending. The name
        // must match the one created in createAllTables() exactly.
        userPresenceIndices.add(new TableInfo.Index("index_user_presence_table_isOnline", false, CollectionsKt.listOf("isOnline"), CollectionsKt.listOf("ASC")));
        // The expected TableInfo holds exactly one index, so a live table carrying an extra index
        // on user_presence_table also compares unequal.
        TableInfo userPresenceExpected=new TableInfo("user_presence_table", userPresenceColumns, userPresenceForeignKeys, userPresenceIndices);
        TableInfo userPresenceFound=TableInfo.read(databaseConnection, "user_presence_table");
        if(!userPresenceExpected.equals(userPresenceFound))
        {
            return new ValidationResult(false, "user_presence_table(com.bralador.bralador.db.room.user_presence.entitiy.UserPresenceEntity).\n Expected:\n" + userPresenceExpected + "\n Found:\n" + userPresenceFound);
        }
        // This is reached only when all ten tables compare equal. A successful result carries a
        // null message.
        return new ValidationResult(true, null);
    }
}
