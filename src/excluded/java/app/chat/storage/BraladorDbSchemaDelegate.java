package app.chat.storage;

import androidx.room.s0_2;
import androidx.room.t0_2;

import com.bralador.bralador.db.room.BraladorDb_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.collections.x_2;
import schemautil.TableSchemas;
import sqlite.DatabaseConnection;

/**
 * Holds the expected schema of every table in this database: a() creates the tables, b() drops
 * them, and g() checks a live database against the same layout. All three must stay in step when a
 * table or column changes.
 */
public final class BraladorDbSchemaDelegate extends t0_2
{
    /**
     * Only d() uses this, to hand the open connection back to the owning database.
     */
    public final BraladorDb_Impl database;

    public BraladorDbSchemaDelegate(BraladorDb_Impl database)
    {
        // The first hash string must stay equal to the identity_hash written into
        // room_master_table in a(). If one changes without the other, the stored and expected
        // identities no longer match.
        super(5,"79cf695554b2452e3e645165d0f5ab69","ae729b91979b3a73581937973880ac67");
        this.database=database;
    }

    /**
     * Creates every table, the presence index and the master row. Each statement uses IF NOT
     * EXISTS, so running a() again leaves existing tables and their rows in place.
     */
    @Override
    public final void a(DatabaseConnection databaseConnection)
    {
        // Throws NullPointerException on a null connection before any statement is issued. The
        // other overrides use the same guard.
        databaseConnection.getClass();
        // Column names, types, NOT NULL flags and the primary key here must match the ColumnSchema
        // entries for this table in g(). Otherwise the check in g() fails on a freshly created
        // database.
        com.bumptech.glide.c_2.m(databaseConnection, "CREATE TABLE IF NOT EXISTS `conversations_ui_data_table` (`chatRoomId` TEXT NOT NULL, `collaborationType` TEXT, `imageUrl` TEXT NOT NULL, `otherUserFullName` TEXT NOT NULL, `otherUserId` TEXT NOT NULL, `lastMessage` TEXT NOT NULL, `unreadMessagesCount` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `badgeStyle` TEXT, `onlineVisibility` INTEGER, `representingColor` TEXT, PRIMARY KEY(`chatRoomId`))");
        com.bumptech.glide.c_2.m(databaseConnection, "CREATE TABLE IF NOT EXISTS `live_sessions_table` (`chatRoomId` TEXT NOT NULL, `threadId` TEXT NOT NULL, `initiatorId` TEXT NOT NULL, PRIMARY KEY(`chatRoomId`))");
        com.bumptech.glide.c_2.m(databaseConnection, "CREATE TABLE IF NOT EXISTS `text_messages_ui_data_table` (`message` TEXT NOT NULL, `date` INTEGER NOT NULL, `id` TEXT NOT NULL, `chatRoomId` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isHighlighted` INTEGER NOT NULL, `selectable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        com.bumptech.glide.c_2.m(databaseConnection, "CREATE TABLE IF NOT EXISTS `header_messages_ui_data_table` (`content` TEXT NOT NULL, `chatRoomId` TEXT NOT NULL, `id` TEXT NOT NULL, `date` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isHighlighted` INTEGER NOT NULL, `selectable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        com.bumptech.glide.c_2.m(databaseConnection, "CREATE TABLE IF NOT EXISTS `countries_table` (`code` TEXT NOT NULL, `emojiFlag` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`code`))");
        com.bumptech.glide.c_2.m(databaseConnection, "CREATE TABLE IF NOT EXISTS `states_table` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`code`))");
        // AUTOINCREMENT makes this the only table whose key is an INTEGER row id. Every other
        // primary key is a TEXT column the caller must supply.
        com.bumptech.glide.c_2.m(databaseConnection, "CREATE TABLE IF NOT EXISTS `colleges_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country` TEXT NOT NULL, `name` TEXT NOT NULL)");
        com.bumptech.glide.c_2.m(databaseConnection, "CREATE TABLE IF NOT EXISTS `community_feed_messages_table` (`id` TEXT NOT NULL, `chatRoomId` TEXT NOT NULL, `date` INTEGER NOT NULL, `message` TEXT NOT NULL, `parsedTexts` TEXT NOT NULL, `isPinned` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        com.bumptech.glide.c_2.m(databaseConnection, "CREATE TABLE IF NOT EXISTS `slugs_table` (`slug` TEXT NOT NULL, `userName` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`slug`))");
        com.bumptech.glide.c_2.m(databaseConnection, "CREATE TABLE IF NOT EXISTS `user_presence_table` (`userId` TEXT NOT NULL, `isOnline` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // g() expects this index to be non-unique, on isOnline only, in ascending order. Adding
        // UNIQUE or another column here must be reflected in the IndexSchema there.
        com.bumptech.glide.c_2.m(databaseConnection, "CREATE INDEX IF NOT EXISTS `index_user_presence_table_isOnline` ON `user_presence_table` (`isOnline`)");
        // The master table is created after the data tables but is never dropped in b().
        com.bumptech.glide.c_2.m(databaseConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed, and id is the primary key, so INSERT OR REPLACE keeps exactly one
        // row and overwrites the hash instead of adding rows.
        com.bumptech.glide.c_2.m(databaseConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '79cf695554b2452e3e645165d0f5ab69')");
    }

    /**
     * Drops every data table created in a(). Dropping user_presence_table also removes its index.
     * room_master_table is left in place. A table added to a() must be added here too, or it
     * survives the drop.
     */
    @Override
    public final void b(DatabaseConnection databaseConnection)
    {
        databaseConnection.getClass();
        com.bumptech.glide.c_2.m(databaseConnection, "DROP TABLE IF EXISTS `conversations_ui_data_table`");
        com.bumptech.glide.c_2.m(databaseConnection, "DROP TABLE IF EXISTS `live_sessions_table`");
        com.bumptech.glide.c_2.m(databaseConnection, "DROP TABLE IF EXISTS `text_messages_ui_data_table`");
        com.bumptech.glide.c_2.m(databaseConnection, "DROP TABLE IF EXISTS `header_messages_ui_data_table`");
        com.bumptech.glide.c_2.m(databaseConnection, "DROP TABLE IF EXISTS `countries_table`");
        com.bumptech.glide.c_2.m(databaseConnection, "DROP TABLE IF EXISTS `states_table`");
        com.bumptech.glide.c_2.m(databaseConnection, "DROP TABLE IF EXISTS `colleges_table`");
        com.bumptech.glide.c_2.m(databaseConnection, "DROP TABLE IF EXISTS `community_feed_messages_table`");
        com.bumptech.glide.c_2.m(databaseConnection, "DROP TABLE IF EXISTS `slugs_table`");
        com.bumptech.glide.c_2.m(databaseConnection, "DROP TABLE IF EXISTS `user_presence_table`");
    }

    /**
     * Does nothing beyond the null check.
     */
    @Override
    public final void c(DatabaseConnection databaseConnection)
    {
        databaseConnection.getClass();
    }

    /**
     * Runs the database's invalidation-tracker setup on this connection.
     */
    @Override
    public final void d(DatabaseConnection databaseConnection)
    {
        databaseConnection.getClass();
        database.internalInitInvalidationTracker(databaseConnection);
    }

    /**
     * Does nothing beyond the null check.
     */
    @Override
    public final void e(DatabaseConnection databaseConnection)
    {
        databaseConnection.getClass();
    }

    /**
     * Passes the connection to d_2.v and does nothing else.
     */
    @Override
    public final void f(DatabaseConnection databaseConnection)
    {
        databaseConnection.getClass();
        com.bumptech.glide.d_2.v(databaseConnection);
    }

    // Compares each expected table schema with the one read from the database.
    @Override
    public final s0_2 g(DatabaseConnection databaseConnection)
    {
        databaseConnection.getClass();
        // Insertion order is kept, so the columns are listed in the same order as in the CREATE
        // statement.
        Map conversationsColumns=new LinkedHashMap<>();
        // In every table, the first argument is 1 only on the column declared PRIMARY KEY in a().
        // The last argument is true exactly where that column is NOT NULL. For example,
        // collaborationType has no NOT NULL, so it gets false.
        conversationsColumns.put("chatRoomId", new schema.ColumnSchema(1, 1, "chatRoomId", "TEXT", null, true));
        conversationsColumns.put("collaborationType", new schema.ColumnSchema(0, 1, "collaborationType", "TEXT", null, false));
        conversationsColumns.put("imageUrl", new schema.ColumnSchema(0, 1, "imageUrl", "TEXT", null, true));
        conversationsColumns.put("otherUserFullName", new schema.ColumnSchema(0, 1, "otherUserFullName", "TEXT", null, true));
        conversationsColumns.put("otherUserId", new schema.ColumnSchema(0, 1, "otherUserId", "TEXT", null, true));
        conversationsColumns.put("lastMessage", new schema.ColumnSchema(0, 1, "lastMessage", "TEXT", null, true));
        conversationsColumns.put("unreadMessagesCount", new schema.ColumnSchema(0, 1, "unreadMessagesCount", "INTEGER", null, true));
        conversationsColumns.put("timestamp", new schema.ColumnSchema(0, 1, "timestamp", "INTEGER", null, true));
        conversationsColumns.put("isLoading", new schema.ColumnSchema(0, 1, "isLoading", "INTEGER", null, true));
        conversationsColumns.put("badgeStyle", new schema.ColumnSchema(0, 1, "badgeStyle", "TEXT", null, false));
        conversationsColumns.put("onlineVisibility", new schema.ColumnSchema(0, 1, "onlineVisibility", "INTEGER", null, false));
        conversationsColumns.put("representingColor", new schema.ColumnSchema(0, 1, "representingColor", "TEXT", null, false));
        // No table in a() declares a foreign key, so every foreign-key set in g() stays empty.
        LinkedHashSet conversationsForeignKeys=new LinkedHashSet<>();
        // This table has no index in a(), so the expected index set is empty. Only
        // user_presence_table fills its set.
        LinkedHashSet conversationsIndices=new LinkedHashSet<>();
        schema.TableSchema conversationsExpected=new schema.TableSchema("conversations_ui_data_table", conversationsColumns, conversationsForeignKeys, conversationsIndices);
        schema.TableSchema conversationsFound=TableSchemas.readTable(databaseConnection, "conversations_ui_data_table");
        // Checking stops at the first table that differs. A database with several mismatches
        // reports only the earliest one in this order.
        if(!conversationsExpected.equals(conversationsFound))
        {
            // The message names the table, the class it maps to, and both the expected and found
            // layouts. The false flag marks the check as failed.
            return new s0_2(0,
                    "conversations_ui_data_table(com.bralador.bralador.fragments.chat.conversations.ConversationUIData).\n Expected:\n" + conversationsExpected + "\n Found:\n" + conversationsFound, false);
        }
        Map liveSessionsColumns=new LinkedHashMap<>();
        liveSessionsColumns.put("chatRoomId", new schema.ColumnSchema(1, 1, "chatRoomId", "TEXT", null, true));
        liveSessionsColumns.put("threadId", new schema.ColumnSchema(0, 1, "threadId", "TEXT", null, true));
        liveSessionsColumns.put("initiatorId", new schema.ColumnSchema(0, 1, "initiatorId", "TEXT", null, true));
        LinkedHashSet liveSessionsForeignKeys=new LinkedHashSet<>();
        LinkedHashSet liveSessionsIndices=new LinkedHashSet<>();
        schema.TableSchema liveSessionsExpected=new schema.TableSchema("live_sessions_table", liveSessionsColumns, liveSessionsForeignKeys, liveSessionsIndices);
        schema.TableSchema liveSessionsFound=TableSchemas.readTable(databaseConnection, "live_sessions_table");
        if(!liveSessionsExpected.equals(liveSessionsFound))
        {
            return new s0_2(0,
                    "live_sessions_table(com.bralador.bralador.db.room.models.LiveSession).\n Expected:\n" + liveSessionsExpected + "\n Found:\n" + liveSessionsFound, false);
        }
        Map textMessagesColumns=new LinkedHashMap<>();
        textMessagesColumns.put("message", new schema.ColumnSchema(0, 1, "message", "TEXT", null, true));
        textMessagesColumns.put("date", new schema.ColumnSchema(0, 1, "date", "INTEGER", null, true));
        textMessagesColumns.put("id", new schema.ColumnSchema(1, 1, "id", "TEXT", null, true));
        textMessagesColumns.put("chatRoomId", new schema.ColumnSchema(0, 1, "chatRoomId", "TEXT", null, true));
        textMessagesColumns.put("isSelected", new schema.ColumnSchema(0, 1, "isSelected", "INTEGER", null, true));
        textMessagesColumns.put("isHighlighted", new schema.ColumnSchema(0, 1, "isHighlighted", "INTEGER", null, true));
        textMessagesColumns.put("selectable", new schema.ColumnSchema(0, 1, "selectable", "INTEGER", null, true));
        LinkedHashSet textMessagesForeignKeys=new LinkedHashSet<>();
        LinkedHashSet textMessagesIndices=new LinkedHashSet<>();
        schema.TableSchema textMessagesExpected=new schema.TableSchema("text_messages_ui_data_table", textMessagesColumns, textMessagesForeignKeys, textMessagesIndices);
        schema.TableSchema textMessagesFound=TableSchemas.readTable(databaseConnection, "text_messages_ui_data_table");
        if(!textMessagesExpected.equals(textMessagesFound))
        {
            return new s0_2(0,
                    "text_messages_ui_data_table(com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI.TextMessage).\n Expected:\n" + textMessagesExpected + "\n Found:\n" + textMessagesFound, false);
        }
        Map headerMessagesColumns=new LinkedHashMap<>();
        headerMessagesColumns.put("content", new schema.ColumnSchema(0, 1, "content", "TEXT", null, true));
        headerMessagesColumns.put("chatRoomId", new schema.ColumnSchema(0, 1, "chatRoomId", "TEXT", null, true));
        headerMessagesColumns.put("id", new schema.ColumnSchema(1, 1, "id", "TEXT", null, true));
        headerMessagesColumns.put("date", new schema.ColumnSchema(0, 1, "date", "INTEGER", null, true));
        headerMessagesColumns.put("isSelected", new schema.ColumnSchema(0, 1, "isSelected", "INTEGER", null, true));
        headerMessagesColumns.put("isHighlighted", new schema.ColumnSchema(0, 1, "isHighlighted", "INTEGER", null, true));
        headerMessagesColumns.put("selectable", new schema.ColumnSchema(0, 1, "selectable", "INTEGER", null, true));
        LinkedHashSet headerMessagesForeignKeys=new LinkedHashSet<>();
        LinkedHashSet headerMessagesIndices=new LinkedHashSet<>();
        schema.TableSchema headerMessagesExpected=new schema.TableSchema("header_messages_ui_data_table", headerMessagesColumns, headerMessagesForeignKeys, headerMessagesIndices);
        schema.TableSchema headerMessagesFound=TableSchemas.readTable(databaseConnection, "header_messages_ui_data_table");
        if(!headerMessagesExpected.equals(headerMessagesFound))
        {
            return new s0_2(0,
                    "header_messages_ui_data_table(com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI.HeaderMessage).\n Expected:\n" + headerMessagesExpected + "\n Found:\n" + headerMessagesFound, false);
        }
        Map countriesColumns=new LinkedHashMap<>();
        countriesColumns.put("code", new schema.ColumnSchema(1, 1, "code", "TEXT", null, true));
        countriesColumns.put("emojiFlag", new schema.ColumnSchema(0, 1, "emojiFlag", "TEXT", null, true));
        countriesColumns.put("name", new schema.ColumnSchema(0, 1, "name", "TEXT", null, true));
        LinkedHashSet countriesForeignKeys=new LinkedHashSet<>();
        LinkedHashSet countriesIndices=new LinkedHashSet<>();
        schema.TableSchema countriesExpected=new schema.TableSchema("countries_table", countriesColumns, countriesForeignKeys, countriesIndices);
        schema.TableSchema countriesFound=TableSchemas.readTable(databaseConnection, "countries_table");
        if(!countriesExpected.equals(countriesFound))
        {
            return new s0_2(0,
                    "countries_table(com.bralador.bralador.repositories.model.Country).\n Expected:\n" + countriesExpected + "\n Found:\n" + countriesFound, false);
        }
        Map statesColumns=new LinkedHashMap<>();
        statesColumns.put("code", new schema.ColumnSchema(1, 1, "code", "TEXT", null, true));
        statesColumns.put("name", new schema.ColumnSchema(0, 1, "name", "TEXT", null, true));
        statesColumns.put("countryCode", new schema.ColumnSchema(0, 1, "countryCode", "TEXT", null, true));
        LinkedHashSet statesForeignKeys=new LinkedHashSet<>();
        LinkedHashSet statesIndices=new LinkedHashSet<>();
        schema.TableSchema statesExpected=new schema.TableSchema("states_table", statesColumns, statesForeignKeys, statesIndices);
        schema.TableSchema statesFound=TableSchemas.readTable(databaseConnection, "states_table");
        if(!statesExpected.equals(statesFound))
        {
            return new s0_2(0,
                    "states_table(com.bralador.bralador.repositories.model.StateDB).\n Expected:\n" + statesExpected + "\n Found:\n" + statesFound, false);
        }
        Map collegesColumns=new LinkedHashMap<>();
        // colleges_table is the only table whose key is an INTEGER. The AUTOINCREMENT keyword from
        // a() has no counterpart in this entry.
        collegesColumns.put("id", new schema.ColumnSchema(1, 1, "id", "INTEGER", null, true));
        collegesColumns.put("country", new schema.ColumnSchema(0, 1, "country", "TEXT", null, true));
        collegesColumns.put("name", new schema.ColumnSchema(0, 1, "name", "TEXT", null, true));
        LinkedHashSet collegesForeignKeys=new LinkedHashSet<>();
        LinkedHashSet collegesIndices=new LinkedHashSet<>();
        schema.TableSchema collegesExpected=new schema.TableSchema("colleges_table", collegesColumns, collegesForeignKeys, collegesIndices);
        schema.TableSchema collegesFound=TableSchemas.readTable(databaseConnection, "colleges_table");
        if(!collegesExpected.equals(collegesFound))
        {
            return new s0_2(0,
                    "colleges_table(com.bralador.bralador.managers.server.users.models.CollegeInfo).\n Expected:\n" + collegesExpected + "\n Found:\n" + collegesFound, false);
        }
        Map communityFeedColumns=new LinkedHashMap<>();
        communityFeedColumns.put("id", new schema.ColumnSchema(1, 1, "id", "TEXT", null, true));
        communityFeedColumns.put("chatRoomId", new schema.ColumnSchema(0, 1, "chatRoomId", "TEXT", null, true));
        communityFeedColumns.put("date", new schema.ColumnSchema(0, 1, "date", "INTEGER", null, true));
        communityFeedColumns.put("message", new schema.ColumnSchema(0, 1, "message", "TEXT", null, true));
        communityFeedColumns.put("parsedTexts", new schema.ColumnSchema(0, 1, "parsedTexts", "TEXT", null, true));
        communityFeedColumns.put("isPinned", new schema.ColumnSchema(0, 1, "isPinned", "INTEGER", null, true));
        LinkedHashSet communityFeedForeignKeys=new LinkedHashSet<>();
        LinkedHashSet communityFeedIndices=new LinkedHashSet<>();
        schema.TableSchema communityFeedExpected=new schema.TableSchema("community_feed_messages_table", communityFeedColumns, communityFeedForeignKeys, communityFeedIndices);
        schema.TableSchema communityFeedFound=TableSchemas.readTable(databaseConnection, "community_feed_messages_table");
        if(!communityFeedExpected.equals(communityFeedFound))
        {
            return new s0_2(0,
                    "community_feed_messages_table(com.bralador.bralador.db.room.community.entity.CommunityFeedMessageEntity).\n Expected:\n" + communityFeedExpected + "\n Found:\n" + communityFeedFound, false);
        }
        Map slugsColumns=new LinkedHashMap<>();
        slugsColumns.put("slug", new schema.ColumnSchema(1, 1, "slug", "TEXT", null, true));
        slugsColumns.put("userName", new schema.ColumnSchema(0, 1, "userName", "TEXT", null, true));
        slugsColumns.put("userId", new schema.ColumnSchema(0, 1, "userId", "TEXT", null, true));
        LinkedHashSet slugsForeignKeys=new LinkedHashSet<>();
        LinkedHashSet slugsIndices=new LinkedHashSet<>();
        schema.TableSchema slugsExpected=new schema.TableSchema("slugs_table", slugsColumns, slugsForeignKeys, slugsIndices);
        schema.TableSchema slugsFound=TableSchemas.readTable(databaseConnection, "slugs_table");
        if(!slugsExpected.equals(slugsFound))
        {
            return new s0_2(0,
                    "slugs_table(com.bralador.bralador.db.room.slugs.entity.SlugEntity).\n Expected:\n" + slugsExpected + "\n Found:\n" + slugsFound, false);
        }
        Map userPresenceColumns=new LinkedHashMap<>();
        userPresenceColumns.put("userId", new schema.ColumnSchema(1, 1, "userId", "TEXT", null, true));
        userPresenceColumns.put("isOnline", new schema.ColumnSchema(0, 1, "isOnline", "INTEGER", null, true));
        LinkedHashSet userPresenceForeignKeys=new LinkedHashSet<>();
        LinkedHashSet userPresenceIndices=new LinkedHashSet<>();
        // Describes a non-unique index on the single column isOnline, sorted ascending. The name
        // must match the one created in a() exactly.
        userPresenceIndices.add(new schema.IndexSchema("index_user_presence_table_isOnline", false, x_2.c("isOnline"), x_2.c("ASC")));
        schema.TableSchema userPresenceExpected=new schema.TableSchema("user_presence_table", userPresenceColumns, userPresenceForeignKeys, userPresenceIndices);
        schema.TableSchema userPresenceFound=TableSchemas.readTable(databaseConnection, "user_presence_table");
        if(!userPresenceExpected.equals(userPresenceFound))
        {
            return new s0_2(0,
                    "user_presence_table(com.bralador.bralador.db.room.user_presence.entitiy.UserPresenceEntity).\n Expected:\n" + userPresenceExpected + "\n Found:\n" + userPresenceFound, false);
        }
        // Reached only when all ten tables match. No message is given, and the flag is true.
        return new s0_2(0, null, true);
    }
}
