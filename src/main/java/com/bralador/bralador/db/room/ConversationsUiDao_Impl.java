/*
 * Caches the chat conversation list shown in the UI in conversations_ui_data_table and serves it
 * back through Room. Writes insert or replace whole ConversationUIData rows, while three shared
 * compiled statements clear the table, delete one chat room or reset its unread count, each run
 * inside a transaction. Reads come either as paged DataSource factories ordered by newest
 * timestamp, which Room invalidates when the table changes, or as one-shot suspend queries for the
 * row count and a single room. LastMessage and BadgeStyle values pass through one shared
 * Converters instance in both directions, so the write and read paths must stay in step with it.
 */
package com.bralador.bralador.db.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bralador.bralador.fragments.chat.conversations.BadgeStyle;
import com.bralador.bralador.fragments.chat.conversations.ConversationUIData;
import com.bralador.bralador.fragments.chat.conversations.LastMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationsUiDao_Impl implements ConversationsUiDao {
  private final RoomDatabase db;

  // One adapter serves both insert and insertOne, so the binding logic below is the single place
  // that decides how a ConversationUIData becomes a row.
  private final EntityInsertionAdapter<ConversationUIData> __insertionAdapterOfConversationUIData;

  // Used by the insertion adapter and by both row readers to turn LastMessage and BadgeStyle into
  // strings and back.
  private final Converters converters = new Converters();

  // Shared compiled statements are acquired per call and released afterwards, so concurrent
  // callers do not rebind one statement under each other.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConversations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfMarkRead;

  public ConversationsUiDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfConversationUIData = new EntityInsertionAdapter<ConversationUIData>(db) {
      @Override
      public String createQuery() {
        // Twelve placeholders in the same order as the binds below; adding a column means changing
        // this list, the bind indexes and both row readers together.
        return "INSERT OR REPLACE INTO `conversations_ui_data_table` (`chatRoomId`,`collaborationType`,`imageUrl`,`otherUserFullName`,`otherUserId`,`lastMessage`,`unreadMessagesCount`,`timestamp`,`isLoading`,`badgeStyle`,`onlineVisibility`,`representingColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationUIData value) {
        if (value.getChatRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatRoomId());
        }
        if (value.getCollaborationType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCollaborationType());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        if (value.getOtherUserFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOtherUserFullName());
        }
        if (value.getOtherUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOtherUserId());
        }
        final String _tmp;
        // The converter result, not the LastMessage itself, decides the column value: a null
        // string is stored as SQL NULL.
        _tmp = converters.fromLastMessage(value.getLastMessage());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getUnreadMessagesCount());
        stmt.bindLong(8, value.getTimestamp());
        final int _tmp_1;
        // Booleans are stored as 1 or 0; the readers turn any non-zero value back into true.
        _tmp_1 = value.isLoading() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final String _tmp_2;
        _tmp_2 = converters.fromBadgeStyle(value.getBadgeStyle());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // onlineVisibility is nullable, so it is bound as NULL rather than a default number when
        // missing.
        if (value.getOnlineVisibility() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOnlineVisibility());
        }
        if (value.getRepresentingColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRepresentingColor());
        }
      }
    };
    this.__preparedStmtOfDeleteAllConversations = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM conversations_ui_data_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM conversations_ui_data_table WHERE chatRoomId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkRead = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Only the count is reset; the row and its other fields stay, so a marked room still
        // appears in conversations but drops out of unreadConversations.
        final String _query = "UPDATE conversations_ui_data_table SET unreadMessagesCount = 0 WHERE chatRoomId =?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<ConversationUIData> conversationsUis,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All rows go in one transaction, so a failure part way rolls back the whole list.
        db.beginTransaction();
        try {
          __insertionAdapterOfConversationUIData.insert(conversationsUis);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOne(final ConversationUIData conversationsUi,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfConversationUIData.insert(conversationsUi);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object markLoading(final String chatRoomId, final boolean isLoading,
      Continuation<? super Unit> continuation) {
    // Runs the interface's own markLoading body inside a Room transaction, so every statement that
    // body issues commits or rolls back together.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> ConversationsUiDao.DefaultImpls.markLoading(ConversationsUiDao_Impl.this, chatRoomId, isLoading, __cont), continuation);
  }

  @Override
  public Object deleteAllConversations(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally, so the shared statement is
        // handed back even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConversations.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAllConversations.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final String chatRoomId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and = NULL never matches, so nothing is deleted.
        if (chatRoomId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, chatRoomId);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object markRead(final String chatRoomId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens before beginTransaction; a null chatRoomId matches no row and leaves
        // every count as it was.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkRead.acquire();
        int _argIndex = 1;
        if (chatRoomId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, chatRoomId);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfMarkRead.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public DataSource.Factory<Integer, ConversationUIData> conversations() {
    // Newest first: ordering by timestamp DESC puts the most recent conversation on top.
    return conversations("SELECT * FROM conversations_ui_data_table ORDER BY timestamp DESC");
  }

  @Override
  public DataSource.Factory<Integer, ConversationUIData> unreadConversations() {
    // Same mapping as conversations, limited to rooms whose count is above 0, so markRead removes
    // a room from this list.
    return conversations("SELECT * FROM conversations_ui_data_table WHERE unreadMessagesCount > 0 ORDER BY timestamp DESC");
  }

  private DataSource.Factory<Integer, ConversationUIData> conversations(final String _sql) {
    // The query has no arguments and is acquired once per factory, so every DataSource this
    // factory creates pages over the same SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, ConversationUIData>() {
      @Override
      public LimitOffsetDataSource<ConversationUIData> create() {
        // Naming the table makes the source invalid when the table changes, so the paging list
        // reloads after inserts, deletes or markRead.
        return new LimitOffsetDataSource<ConversationUIData>(db, _statement, false, true, "conversations_ui_data_table") {
          @Override
          protected List<ConversationUIData> convertRows(Cursor _cursor) {
            final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRoomId");
            final int _cursorIndexOfCollaborationType = CursorUtil.getColumnIndexOrThrow(_cursor, "collaborationType");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfOtherUserFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUserFullName");
            final int _cursorIndexOfOtherUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUserId");
            final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
            final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfBadgeStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeStyle");
            final int _cursorIndexOfOnlineVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineVisibility");
            final int _cursorIndexOfRepresentingColor = CursorUtil.getColumnIndexOrThrow(_cursor, "representingColor");
            // Called once per page with a cursor holding only that page's rows, so this list holds
            // at most one page.
            final List<ConversationUIData> _result = new ArrayList<ConversationUIData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ConversationUIData _item;
              final String _tmpChatRoomId;
              if (_cursor.isNull(_cursorIndexOfChatRoomId)) {
                _tmpChatRoomId = null;
              } else {
                _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
              }
              final String _tmpCollaborationType;
              if (_cursor.isNull(_cursorIndexOfCollaborationType)) {
                _tmpCollaborationType = null;
              } else {
                _tmpCollaborationType = _cursor.getString(_cursorIndexOfCollaborationType);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpOtherUserFullName;
              if (_cursor.isNull(_cursorIndexOfOtherUserFullName)) {
                _tmpOtherUserFullName = null;
              } else {
                _tmpOtherUserFullName = _cursor.getString(_cursorIndexOfOtherUserFullName);
              }
              final String _tmpOtherUserId;
              if (_cursor.isNull(_cursorIndexOfOtherUserId)) {
                _tmpOtherUserId = null;
              } else {
                _tmpOtherUserId = _cursor.getString(_cursorIndexOfOtherUserId);
              }
              final LastMessage _tmpLastMessage;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfLastMessage)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfLastMessage);
              }
              _tmpLastMessage = converters.toLastMessage(_tmp);
              final int _tmpUnreadMessagesCount;
              _tmpUnreadMessagesCount = _cursor.getInt(_cursorIndexOfUnreadMessagesCount);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final boolean _tmpIsLoading;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLoading);
              // Any non-zero stored value reads as loading, e.g. 1 gives true and 0 gives false.
              _tmpIsLoading = _tmp_1 != 0;
              final BadgeStyle _tmpBadgeStyle;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfBadgeStyle)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfBadgeStyle);
              }
              _tmpBadgeStyle = converters.toBadgeStyle(_tmp_2);
              // The last two columns are read inline: a NULL onlineVisibility or representingColor
              // stays null instead of becoming 0 or an empty string.
              _item = new ConversationUIData(_tmpChatRoomId,_tmpCollaborationType,_tmpImageUrl,_tmpOtherUserFullName,_tmpOtherUserId,_tmpLastMessage,_tmpUnreadMessagesCount,_tmpTimestamp,_tmpIsLoading,_tmpBadgeStyle,
                  _cursor.isNull(_cursorIndexOfOnlineVisibility) ? null : _cursor.getInt(_cursorIndexOfOnlineVisibility),
                  _cursor.isNull(_cursorIndexOfRepresentingColor) ? null : _cursor.getString(_cursorIndexOfRepresentingColor));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Object conversationsCount(Continuation<? super Integer> continuation) {
    // COUNT of a quoted constant is never NULL, so this counts every row in the table, e.g. three
    // cached rooms give 3.
    final String _sql = "SELECT COUNT('chatRoomId') FROM conversations_ui_data_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT returns one row even on an empty table, giving 0; the null branches only apply
          // if no row or a NULL value comes back.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findConversationById(final String chatRoomId,
      Continuation<? super ConversationUIData> continuation) {
    // A room that is not cached, or a null id, yields no row and the method returns null.
    final String _sql = "SELECT * FROM conversations_ui_data_table WHERE chatRoomId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatRoomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatRoomId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ConversationUIData>() {
      @Override
      public ConversationUIData call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRoomId");
          final int _cursorIndexOfCollaborationType = CursorUtil.getColumnIndexOrThrow(_cursor, "collaborationType");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfOtherUserFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUserFullName");
          final int _cursorIndexOfOtherUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUserId");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfBadgeStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeStyle");
          final int _cursorIndexOfOnlineVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineVisibility");
          final int _cursorIndexOfRepresentingColor = CursorUtil.getColumnIndexOrThrow(_cursor, "representingColor");
          final ConversationUIData _result;
          // Only the first row is mapped; any further matching rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpChatRoomId;
            if (_cursor.isNull(_cursorIndexOfChatRoomId)) {
              _tmpChatRoomId = null;
            } else {
              _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
            }
            final String _tmpCollaborationType;
            if (_cursor.isNull(_cursorIndexOfCollaborationType)) {
              _tmpCollaborationType = null;
            } else {
              _tmpCollaborationType = _cursor.getString(_cursorIndexOfCollaborationType);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpOtherUserFullName;
            if (_cursor.isNull(_cursorIndexOfOtherUserFullName)) {
              _tmpOtherUserFullName = null;
            } else {
              _tmpOtherUserFullName = _cursor.getString(_cursorIndexOfOtherUserFullName);
            }
            final String _tmpOtherUserId;
            if (_cursor.isNull(_cursorIndexOfOtherUserId)) {
              _tmpOtherUserId = null;
            } else {
              _tmpOtherUserId = _cursor.getString(_cursorIndexOfOtherUserId);
            }
            final LastMessage _tmpLastMessage;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastMessage);
            }
            _tmpLastMessage = converters.toLastMessage(_tmp);
            final int _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getInt(_cursorIndexOfUnreadMessagesCount);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final boolean _tmpIsLoading;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_1 != 0;
            final BadgeStyle _tmpBadgeStyle;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBadgeStyle)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBadgeStyle);
            }
            _tmpBadgeStyle = converters.toBadgeStyle(_tmp_2);
            _result = new ConversationUIData(_tmpChatRoomId,_tmpCollaborationType,_tmpImageUrl,_tmpOtherUserFullName,_tmpOtherUserId,_tmpLastMessage,_tmpUnreadMessagesCount,_tmpTimestamp,_tmpIsLoading,_tmpBadgeStyle,
                  _cursor.isNull(_cursorIndexOfOnlineVisibility) ? null : _cursor.getInt(_cursorIndexOfOnlineVisibility),
                  _cursor.isNull(_cursorIndexOfRepresentingColor) ? null : _cursor.getString(_cursorIndexOfRepresentingColor));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Keeps only the rooms whose ids are in the list and deletes the rest, e.g. cached rooms a, b, c
  // with ids [a, c] leave a and c.
  @Override
  public Object deleteAllUnmatched(final List<String> ids, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM conversations_ui_data_table WHERE chatRoomId NOT IN (");
        // One placeholder per id, so the SQL text changes with list size and is compiled fresh on
        // each call rather than shared; an empty list gives NOT IN (), which SQLite treats as
        // true, so every row is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          // A null entry binds NULL, and NOT IN against a list holding NULL is never true, so no
          // row is deleted in that case.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Reports no converter classes needed from outside; the Converters used here is created directly
  // by its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
