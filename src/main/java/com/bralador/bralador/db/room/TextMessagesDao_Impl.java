/*
 * Saves, watches, looks up, counts and deletes the text message rows of
 * text_messages_ui_data_table, each row holding a ChatMessage serialized through Converters. Saves
 * of one message or of a whole list share one insert adapter, and deletes share one prepared
 * statement, both made once in the constructor. Every write runs in its own transaction on Room's
 * coroutine executor. Reads either give a LiveData of one room's messages that refreshes after any
 * change to the table, or run once as suspend calls that look up one message by id or count a
 * room's rows, and each row is rebuilt by readTextMessage.
 */
package com.bralador.bralador.db.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI.TextMessage;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written the way the first commit's *_Impl classes are, against the columns that
 * BraladorDbSchemaDelegate creates for text_messages_ui_data_table (the message is stored as JSON
 * through Converters).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TextMessagesDao_Impl implements TextMessagesDao {
  // All queries, transactions and the invalidation tracker used here come from this database.
  private final RoomDatabase db;

  // Shared by both save methods; binding a whole list reuses the same compiled INSERT for each
  // element.
  private final EntityInsertionAdapter<TextMessage> __insertionAdapterOfTextMessage;

  // Used both to serialize the message when binding and to parse it back in readTextMessage, so
  // both directions go through one conversion.
  private final Converters converters = new Converters();

  // One DELETE statement reused across calls; it must be acquired and released around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  public TextMessagesDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfTextMessage = new EntityInsertionAdapter<TextMessage>(db) {
      @Override
      public String createQuery() {
        // A message that clashes on a unique key with a stored row replaces it, so saving a
        // message again updates it in place instead of failing.
        return "INSERT OR REPLACE INTO `text_messages_ui_data_table` (`message`,`date`,`id`,`chatRoomId`,`isSelected`,`isHighlighted`,`selectable`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextMessage value) {
        // Bind order mirrors the column list: message 1, date 2, id 3, chatRoomId 4, then the
        // three flags 5 to 7.
        stmt.bindString(1, converters.fromChatMessage(value.getMessage()));
        stmt.bindLong(2, value.getDate());
        stmt.bindString(3, value.getId());
        stmt.bindString(4, value.getChatRoomId());
        // Flags become 1 or 0 here and read back as true for any nonzero value.
        stmt.bindLong(5, value.isSelected() ? 1 : 0);
        stmt.bindLong(6, value.isHighlighted() ? 1 : 0);
        stmt.bindLong(7, value.getSelectable() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM text_messages_ui_data_table WHERE id = ?";
      }
    };
  }

  @Override
  public Object saveTextMessages(final List<TextMessage> list, Continuation<? super Unit> continuation) {
    // The true flag puts the callable on Room's transaction executor; the transaction is opened
    // explicitly inside.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Every element of the list is inserted in one transaction, so if one insert throws,
          // none of the list is kept; an empty list commits without writing anything.
          __insertionAdapterOfTextMessage.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object saveTextMessage(final TextMessage message, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Same path as the list save, with a single row.
          __insertionAdapterOfTextMessage.insert(message);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<TextMessage>> textMessagesByRoomId(final String chatRoomId) {
    final String _sql = "SELECT * FROM text_messages_ui_data_table WHERE chatRoomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // This bound statement lives as long as the LiveData and is run again on each refresh, so it
    // is released only in finalize.
    _statement.bindString(1, chatRoomId);
    // The LiveData re-runs the query whenever the invalidation tracker reports this table changed.
    return db.getInvalidationTracker().createLiveData(new String[]{"text_messages_ui_data_table"}, false, new Callable<List<TextMessage>>() {
      @Override
      public List<TextMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // A room with no messages yields an empty list, never null.
          final List<TextMessage> _result = new ArrayList<TextMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readTextMessage(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released once the callable is collected, after which the LiveData can no longer re-run
        // the query.
        _statement.release();
      }
    });
  }

  @Override
  public Object textMessageById(final String id, Continuation<? super TextMessage> continuation) {
    final String _sql = "SELECT * FROM text_messages_ui_data_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    // Cancelling the caller's coroutine cancels the query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TextMessage>() {
      @Override
      public TextMessage call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Gives the first matching row, or null when no message has this id.
          return _cursor.moveToFirst() ? readTextMessage(_cursor) : null;
        } finally {
          _cursor.close();
          // Single-use statement, so it goes back to Room's pool as soon as the cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object textMessagesCountInRoom(final String chatRoomId, Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(id) FROM text_messages_ui_data_table WHERE chatRoomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, chatRoomId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // COUNT with no GROUP BY returns one row even for an unknown room, so that room reads as
          // 0; the fallback covers only an empty cursor.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteMessage(final String id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in finally after it ends, so the statement
        // is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
        _stmt.bindString(1, id);
        db.beginTransaction();
        try {
          // An id that matches no row deletes nothing; the affected-row count is not checked.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteMessage.release(_stmt);
        }
      }
    }, continuation);
  }

  // Columns are looked up by name, so their order in SELECT * does not matter; a missing column
  // throws. The arguments follow TextMessage's constructor order: message, date, id, chatRoomId,
  // isSelected, isHighlighted, selectable.
  private TextMessage readTextMessage(Cursor _cursor) {
    final ChatMessage _tmpMessage = converters.toChatMessage(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "message")));
    return new TextMessage(_tmpMessage,
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "date")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "chatRoomId")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected")) != 0,
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isHighlighted")) != 0,
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "selectable")) != 0);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
