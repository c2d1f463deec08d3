/*
 * Reads at most one CommunityFeedMessageEntity from community_feed_messages_table for
 * SyncRepository, using the DatabaseConnection passed to invoke. queryType picks the SQL, and key
 * is bound as its only parameter. Every branch maps the row the same way: the message column goes
 * through the repository's messageConverter and parsedTexts through its mutex field. Each branch
 * returns null when no row matches and closes its statement in a finally block, including on
 * exceptions.
 */
package app.chat.feed;

import com.bumptech.glide.f_2;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;

import database.DatabaseConnection;
import database.DatabaseStatement;

import chat.feed.CommunityFeedMessageEntity;

import kotlin.jvm.functions.Function1;

public final class PinnedMessageQuery implements Function1 {

    // Selects which query runs: 0 and 3+ pinned, 1 oldest unpinned, 2 by id
    public final int queryType;

    /**
     * Bound as parameter 1: a chat room id for queryType 0, 1 and default, a message id for
     * queryType 2.
     */
    public final String key;

    public final SyncRepository repository;

    public PinnedMessageQuery(String str, SyncRepository syncRepository, int queryType) {
        this.queryType = queryType;
        this.key = str;
        this.repository = syncRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        int queryType = this.queryType;
        String str = this.key;
        SyncRepository syncRepository = this.repository;
        // The argument must be a DatabaseConnection; anything else throws ClassCastException
        // before any SQL runs.
        DatabaseConnection databaseConnection = (DatabaseConnection) obj;
        // Any queryType other than 0, 1 or 2, negative values included, takes the default branch.
        switch (queryType) {
            case 0: {
                // getClass() here only makes a null connection throw NullPointerException before
                // prepare.
                databaseConnection.getClass();
                // There is no ORDER BY, so if a room has several pinned rows, the query does not
                // fix which one LIMIT 1 returns.
                DatabaseStatement statement = databaseConnection.prepare("SELECT * FROM community_feed_messages_table WHERE chatRoomId=? AND isPinned=1 LIMIT 1");
                try {
                    // Binds key to the first placeholder; bind indexes start at 1.
                    statement.bindText(1, str);
                    int idIndex = f_2.n(statement, "id");
                    int chatRoomIdIndex = f_2.n(statement, "chatRoomId");
                    int dateIndex = f_2.n(statement, "date");
                    int messageIndex = f_2.n(statement, "message");
                    int parsedTextsIndex = f_2.n(statement, "parsedTexts");
                    int isPinnedIndex = f_2.n(statement, "isPinned");
                    CommunityFeedMessageEntity entity;
                    // step() is true only when a row is available; only that first row is read.
                    if (statement.step()) {
                        String id = statement.getText(idIndex);
                        String chatRoomId = statement.getText(chatRoomIdIndex);
                        long date = statement.getLong(dateIndex);
                        String messageText = statement.getText(messageIndex);
                        // The message column is stored as text and turned into a ChatMessage here.
                        ChatMessage chatMessage = syncRepository.messageConverter.parseChatMessage(messageText);
                        String parsedTexts = statement.getText(parsedTextsIndex);
                        // isPinned comes back as an integer: 0 maps to false, and 1 or any other
                        // nonzero value maps to true.
                        entity = new CommunityFeedMessageEntity(id, chatRoomId, date, chatMessage, syncRepository.mutex.parseTexts(parsedTexts), ((int) statement.getLong(isPinnedIndex)) != 0);
                    } else {
                        // No matching row yields null to the caller.
                        entity = null;
                    }
                    return entity;
                } finally {
                    // Runs on both the return and exception paths, so the statement never outlives
                    // invoke.
                    statement.close();
                }
            }
            case 1: {
                databaseConnection.getClass();
                // Picks the unpinned row with the smallest date; for example, dates 300 and 120
                // return the 120 row. Rows sharing that date have no set order.
                DatabaseStatement statement = databaseConnection.prepare("SELECT * FROM community_feed_messages_table WHERE chatRoomId=? AND isPinned=0 ORDER BY date ASC LIMIT 1");
                try {
                    statement.bindText(1, str);
                    int idIndex = f_2.n(statement, "id");
                    int chatRoomIdIndex = f_2.n(statement, "chatRoomId");
                    int dateIndex = f_2.n(statement, "date");
                    int messageIndex = f_2.n(statement, "message");
                    int parsedTextsIndex = f_2.n(statement, "parsedTexts");
                    int isPinnedIndex = f_2.n(statement, "isPinned");
                    CommunityFeedMessageEntity entity;
                    if (statement.step()) {
                        String id = statement.getText(idIndex);
                        String chatRoomId = statement.getText(chatRoomIdIndex);
                        long date = statement.getLong(dateIndex);
                        String messageText = statement.getText(messageIndex);
                        ChatMessage chatMessage = syncRepository.messageConverter.parseChatMessage(messageText);
                        String parsedTexts = statement.getText(parsedTextsIndex);
                        // Mapping is identical to the pinned branch, so a change to the column set
                        // must be made in all four branches.
                        entity = new CommunityFeedMessageEntity(id, chatRoomId, date, chatMessage, syncRepository.mutex.parseTexts(parsedTexts), ((int) statement.getLong(isPinnedIndex)) != 0);
                    } else {
                        entity = null;
                    }
                    return entity;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                databaseConnection.getClass();
                // Looks up by id; no LIMIT is given, but only the first stepped row is mapped.
                DatabaseStatement statement = databaseConnection.prepare("SELECT * FROM community_feed_messages_table WHERE id=?");
                try {
                    // Here key is a message id, not a chat room id.
                    statement.bindText(1, str);
                    int idIndex = f_2.n(statement, "id");
                    int chatRoomIdIndex = f_2.n(statement, "chatRoomId");
                    int dateIndex = f_2.n(statement, "date");
                    int messageIndex = f_2.n(statement, "message");
                    int parsedTextsIndex = f_2.n(statement, "parsedTexts");
                    int isPinnedIndex = f_2.n(statement, "isPinned");
                    CommunityFeedMessageEntity entity;
                    if (statement.step()) {
                        String id = statement.getText(idIndex);
                        String chatRoomId = statement.getText(chatRoomIdIndex);
                        long date = statement.getLong(dateIndex);
                        String messageText = statement.getText(messageIndex);
                        ChatMessage chatMessage = syncRepository.messageConverter.parseChatMessage(messageText);
                        String parsedTexts = statement.getText(parsedTextsIndex);
                        entity = new CommunityFeedMessageEntity(id, chatRoomId, date, chatMessage, syncRepository.mutex.parseTexts(parsedTexts), ((int) statement.getLong(isPinnedIndex)) != 0);
                    } else {
                        entity = null;
                    }
                    // Returns null when no message has this id.
                    return entity;
                } finally {
                    statement.close();
                }
            }
            default: {
                databaseConnection.getClass();
                // Same query as queryType 0; SQL keywords such as And are case-insensitive, so the
                // result is the same.
                DatabaseStatement statement = databaseConnection.prepare("SELECT * FROM community_feed_messages_table WHERE chatRoomId=? And isPinned=1 LIMIT 1");
                try {
                    statement.bindText(1, str);
                    int idIndex = f_2.n(statement, "id");
                    int chatRoomIdIndex = f_2.n(statement, "chatRoomId");
                    int dateIndex = f_2.n(statement, "date");
                    int messageIndex = f_2.n(statement, "message");
                    int parsedTextsIndex = f_2.n(statement, "parsedTexts");
                    int isPinnedIndex = f_2.n(statement, "isPinned");
                    CommunityFeedMessageEntity entity;
                    // As in the other branches, a missing row leaves entity null.
                    if (statement.step()) {
                        String id = statement.getText(idIndex);
                        String chatRoomId = statement.getText(chatRoomIdIndex);
                        long date = statement.getLong(dateIndex);
                        String messageText = statement.getText(messageIndex);
                        ChatMessage chatMessage = syncRepository.messageConverter.parseChatMessage(messageText);
                        String parsedTexts = statement.getText(parsedTextsIndex);
                        entity = new CommunityFeedMessageEntity(id, chatRoomId, date, chatMessage, syncRepository.mutex.parseTexts(parsedTexts), ((int) statement.getLong(isPinnedIndex)) != 0);
                    } else {
                        entity = null;
                    }
                    return entity;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
