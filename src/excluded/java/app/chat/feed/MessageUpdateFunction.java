/*
 * Runs one write of a CommunityFeedMessageEntity on a given DatabaseConnection for SyncRepository.
 * Operation 0 hands the entity to the repository's writer for insertion. Any other value prepares
 * an UPDATE OR REPLACE keyed by id, binds it through the repository's queue helper, steps it and
 * then runs SELECT changes(). Each statement is closed whether or not its step throws, and Unit is
 * returned unless an exception propagates.
 */
package app.chat.feed;

import database.DatabaseConnection;
import database.DatabaseStatement;

import chat.feed.CommunityFeedMessageEntity;

import intents.IntentHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.country.ui.ChatHelper;

public final class MessageUpdateFunction implements Function1 {

    // 0 inserts the entity, any other value updates it in place
    public final int operation;

    public final SyncRepository repository;

    public final CommunityFeedMessageEntity entity;

    public MessageUpdateFunction(SyncRepository syncRepository, CommunityFeedMessageEntity communityFeedMessageEntity, int operation) {
        this.operation = operation;
        this.repository = syncRepository;
        this.entity = communityFeedMessageEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        int operation = this.operation;
        SyncRepository syncRepository = this.repository;
        // The argument must be a DatabaseConnection; any other type fails with ClassCastException.
        DatabaseConnection databaseConnection = (DatabaseConnection) obj;
        Unit unit = Unit.INSTANCE;
        switch (operation) {
            case 0:
                // Fails fast with NullPointerException on a null connection.
                databaseConnection.getClass();
                syncRepository.writer.insert(databaseConnection, this.entity);
                return unit;
            default:
                databaseConnection.getClass();
                ChatHelper chatHelper = syncRepository.queue;
                chatHelper.getClass();
                CommunityFeedMessageEntity communityFeedMessageEntity = this.entity;
                // A null entity writes nothing and still returns Unit.
                if (communityFeedMessageEntity != null) {
                    DatabaseStatement statement = databaseConnection.prepare("UPDATE OR REPLACE `community_feed_messages_table` SET `id` = ?,`chatRoomId` = ?,`date` = ?,`message` = ?,`parsedTexts` = ?,`isPinned` = ? WHERE `id` = ?");
                    // On failure the statement is closed with the throwable passed along and the
                    // throwable is rethrown; on success it is closed with null after the block.
                    try {
                        chatHelper.bindEntity(statement, communityFeedMessageEntity);
                        statement.step();
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            IntentHelper.closeWith(statement, th);
                        }
                    }
                    IntentHelper.closeWith(statement, null);
                    // The row-count query follows the same close-on-failure pattern as the update.
                    DatabaseStatement changesStatement = databaseConnection.prepare("SELECT changes()");
                    try {
                        changesStatement.step();
                        changesStatement.getLong(0);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            IntentHelper.closeWith(changesStatement, th);
                        }
                    }
                    IntentHelper.closeWith(changesStatement, null);
                }
                return unit;
        }
    }
}
