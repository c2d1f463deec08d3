/*
 * Binds chat entities into Room insert statements, one table per kind: 0 conversation summaries, 1
 * header messages, 2 text messages, and any other value community feed messages. encodeItem fills
 * the placeholders of the SQL that getTypeName returns for the same kind, so the two switches must
 * stay in step. Nested objects and lists are stored as JSON strings made by a Gson taken from the
 * holder, which must be the DAO or repository type that the kind's branch casts it to. Every
 * statement is INSERT OR REPLACE, so a row that conflicts with an existing key overwrites it.
 */
package app.chat.storage;

import app.chat.feed.SyncRepository;
import chat.feed.CommunityFeedMessageEntity;
import app.chat9.ChatHeader;
import app.chat9.ChatMessageItem;
import app.chat9.ChatSystemItem;
import app.country.ui.ChatHelper;
import app.database.DatabaseStatement;
import app.dispatch3.TaggedDispatcher;
import app.helpers.AppUtils;

import com.google.gson.Gson;
import com.bralador.bralador.fragments.chat.conversations.ConversationUIData;
import com.bralador.bralador.fragments.chat.conversations.LastMessage;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;

import conversations.UserRole;

import java.util.List;

public final class ChatEntityInsertAdapter extends AppUtils {
    /**
     * Source of the Gson converters; its runtime type depends on kind: ConversationsUiDataDao for
     * 0, HeaderMessageDao for 1, UiDataDao for 2, SyncRepository otherwise, and a mismatch throws
     * ClassCastException in encodeItem.
     */
    public final Object holder;

    /**
     * Set once in the constructor; picks both the entity class encodeItem expects and the SQL
     * getTypeName returns.
     */
    public final int kind;

    public ChatEntityInsertAdapter(Object holder, int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Placeholder indices are 1-based and follow the column list of each kind's own SQL, not a
     * shared layout: the header table takes chatRoomId at 2 and date at 4, the text table takes
     * date at 2 and chatRoomId at 4.
     */
    @Override
    public final void encodeItem(DatabaseStatement statement, Object entity) {
        switch (kind) {
            case 0: {
                ConversationUIData value = (ConversationUIData) entity;
                ConversationsUiDataDao dao = (ConversationsUiDataDao) holder;
                ChatHelper converters = dao.converters;
                // getClass() throws NullPointerException for a null statement or entity, so
                // nothing is bound for a null argument.
                statement.getClass();
                value.getClass();
                statement.bindText(1, value.getChatRoomId());
                String collaborationType = value.collaborationType;
                // collaborationType is nullable and is written as SQL NULL when absent.
                if (collaborationType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, collaborationType);
                }
                statement.bindText(3, value.imageUrl);
                statement.bindText(4, value.otherUserFullName);
                statement.bindText(5, value.otherUserId);
                LastMessage lastMessage = value.lastMessage;
                converters.getClass();
                lastMessage.getClass();
                // lastMessage is stored as its JSON text in column 6;
                // ConversationPagingSource.convertRows turns it back with parseLastMessage.
                String lastMessageJson = ((Gson) converters.delegate)
                        .toJson(lastMessage);
                lastMessageJson.getClass();
                statement.bindText(6, lastMessageJson);
                statement.bindLong(7, value.unreadMessagesCount);
                statement.bindLong(8, value.timestamp);
                // Booleans are stored as 1 or 0; convertRows treats any nonzero value as true.
                statement.bindLong(9, (long)(value.isLoading ? 1 : 0));
                UserRole badgeStyle = value.badgeStyle;
                // badgeStyle is stored as JSON text in column 10, which convertRows parses back
                // into a UserRole with parseBadgeStyle.
                String badgeStyleJson = ((Gson) converters.delegate).toJson(badgeStyle);
                badgeStyleJson.getClass();
                statement.bindText(10, badgeStyleJson);
                Integer onlineVisibility = value.onlineVisibility;
                // A missing onlineVisibility becomes SQL NULL rather than 0, and convertRows reads
                // NULL back as null.
                if (onlineVisibility == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, (long)onlineVisibility.intValue());
                }
                String representingColor = value.representingColor;
                if (representingColor == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, representingColor);
                }
                return;
            }
            case 1: {
                ChatSystemItem value = (ChatSystemItem) entity;
                statement.getClass();
                value.getClass();
                HeaderMessageDao dao = (HeaderMessageDao) holder;
                ChatHelper converters = dao.converters;
                ChatHeader header = value.header;
                converters.getClass();
                header.getClass();
                // The header is bound to the content column as the string the converters' Gson
                // returns for the ChatHeader class.
                String headerJson = ((Gson) converters.delegate)
                        .i(ChatHeader.class, header);
                headerJson.getClass();
                statement.bindText(1, headerJson);
                statement.bindText(2, value.chatRoomId);
                statement.bindText(3, value.id);
                statement.bindLong(4, value.date);
                // Selection, highlight and selectable flags take 1 for true and 0 for false, in
                // columns 5 to 7.
                statement.bindLong(5, (long)(value.isSelected ? 1 : 0));
                statement.bindLong(6, (long)(value.isHighlighted ? 1 : 0));
                statement.bindLong(7, (long)(value.selectable ? 1 : 0));
                return;
            }
            case 2: {
                ChatMessageItem value = (ChatMessageItem) entity;
                statement.getClass();
                value.getClass();
                UiDataDao dao = (UiDataDao) holder;
                ChatHelper converters = dao.converters;
                ChatMessage message = value.message;
                converters.getClass();
                message.getClass();
                String messageJson = ((Gson) converters.delegate)
                        .toJson(message);
                messageJson.getClass();
                // Same flags as kind 1, but the message JSON comes first and the date second,
                // following the text table's column order.
                statement.bindText(1, messageJson);
                statement.bindLong(2, value.date);
                statement.bindText(3, value.id);
                statement.bindText(4, value.chatRoomId);
                statement.bindLong(5, (long)(value.isSelected ? 1 : 0));
                statement.bindLong(6, (long)(value.isHighlighted ? 1 : 0));
                statement.bindLong(7, (long)(value.selectable ? 1 : 0));
                return;
            }
            default: {
                CommunityFeedMessageEntity value = (CommunityFeedMessageEntity) entity;
                statement.getClass();
                value.getClass();
                statement.bindText(1, value.id);
                statement.bindText(2, value.chatRoomId);
                statement.bindLong(3, value.date);
                // Here the two JSON columns use Gson instances from two different fields of the
                // repository: message through flightMap, parsedTexts through the target of mutex.
                SyncRepository repository = (SyncRepository) holder;
                ChatHelper flightMap = repository.flightMap;
                ChatMessage message = value.message;
                flightMap.getClass();
                message.getClass();
                String messageJson = ((Gson) flightMap.delegate)
                        .toJson(message);
                messageJson.getClass();
                statement.bindText(4, messageJson);
                TaggedDispatcher mutex = repository.mutex;
                List parsedTexts = value.parsedTexts;
                mutex.getClass();
                parsedTexts.getClass();
                // The whole parsedTexts list is written into one text column; a null list fails
                // the getClass() check above it.
                String parsedTextsJson = ((Gson) mutex.target)
                        .toJson(parsedTexts);
                parsedTextsJson.getClass();
                statement.bindText(5, parsedTextsJson);
                statement.bindLong(6, (long)(value.isPinned ? 1 : 0));
            }
        }
    }

    /**
     * The number of placeholders in each statement equals the highest index encodeItem binds for
     * that kind: 12, 7, 7 and 6.
     */
    @Override
    public final String getTypeName() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `conversations_ui_data_table` (`chatRoomId`,`collaborationType`,`imageUrl`,`otherUserFullName`,`otherUserId`,`lastMessage`,`unreadMessagesCount`,`timestamp`,`isLoading`,`badgeStyle`,`onlineVisibility`,`representingColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `header_messages_ui_data_table` (`content`,`chatRoomId`,`id`,`date`,`isSelected`,`isHighlighted`,`selectable`) VALUES (?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `text_messages_ui_data_table` (`message`,`date`,`id`,`chatRoomId`,`isSelected`,`isHighlighted`,`selectable`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `community_feed_messages_table` (`id`,`chatRoomId`,`date`,`message`,`parsedTexts`,`isPinned`) VALUES (?,?,?,?,?,?)";
        }
    }
}
