/*
 * Saves, watches, looks up, counts and deletes the chat header rows of
 * header_messages_ui_data_table in one Room database. The insert adapter and the shared DELETE
 * statement are built once in the constructor and reused by every write, and each write runs in
 * its own transaction through CoroutinesRoom. Reads either return a LiveData that re-queries one
 * room's rows whenever the table changes, or run once as suspend calls. Every row read back is
 * rebuilt by readHeaderMessage, which turns the content column back into ChatHeaderData through
 * the same Converters instance that serialized it.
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

import com.bralador.bralador.fragments.chat.chatroom.personal.ChatHeaderData;
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI.HeaderMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written the way the first commit's *_Impl classes are, against the columns that
 * BraladorDbSchemaDelegate creates for header_messages_ui_data_table (the header content is stored as JSON
 * through Converters).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HeaderMessagesDao_Impl implements HeaderMessagesDao {
  // Every statement, transaction and invalidation observer in this class runs against this
  // database.
  private final RoomDatabase db;

  // Reused for each save; its bind indexes must stay in step with the column list in createQuery.
  private final EntityInsertionAdapter<HeaderMessage> __insertionAdapterOfHeaderMessage;

  private final Converters converters = new Converters();

  // A single reusable DELETE statement: each use acquires it and releases it so the next caller
  // can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  public HeaderMessagesDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfHeaderMessage = new EntityInsertionAdapter<HeaderMessage>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a clash with an existing row on a unique key into an overwrite rather
        // than a failure, so saving the same header twice leaves one row.
        return "INSERT OR REPLACE INTO `header_messages_ui_data_table` (`content`,`chatRoomId`,`id`,`date`,`isSelected`,`isHighlighted`,`selectable`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeaderMessage value) {
        // Placeholder indexes follow the column list: content is 1, chatRoomId 2, id 3, date 4,
        // and the three flags 5 to 7.
        stmt.bindString(1, converters.fromHeaderData(value.getContent()));
        stmt.bindString(2, value.getChatRoomId());
        stmt.bindString(3, value.getId());
        stmt.bindLong(4, value.getDate());
        // Flags are stored as 1 or 0; readHeaderMessage reads any nonzero value back as true.
        stmt.bindLong(5, value.isSelected() ? 1 : 0);
        stmt.bindLong(6, value.isHighlighted() ? 1 : 0);
        stmt.bindLong(7, value.getSelectable() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // The table has no header flag column: every row in it is a header message.
        return "DELETE FROM header_messages_ui_data_table WHERE id = ?";
      }
    };
  }

  @Override
  public Object saveHeaderMessage(final HeaderMessage header, Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction executor; the transaction itself is
    // opened below, and the suspend call completes with Unit once it commits.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfHeaderMessage.insert(header);
          // Without this mark, endTransaction rolls the insert back, which is what happens when
          // insert throws before reaching it.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<HeaderMessage>> headerMessagesByRoomId(final String chatRoomId) {
    final String _sql = "SELECT * FROM header_messages_ui_data_table WHERE chatRoomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The bound statement is kept for the whole life of the LiveData and reused on every re-run,
    // so it is not released after a query.
    _statement.bindString(1, chatRoomId);
    // The LiveData re-runs the query whenever the invalidation tracker reports this table changed.
    return db.getInvalidationTracker().createLiveData(new String[]{"header_messages_ui_data_table"}, false, new Callable<List<HeaderMessage>>() {
      @Override
      public List<HeaderMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Sized from the cursor's row count; a room with no headers gives an empty list, not
          // null.
          final List<HeaderMessage> _result = new ArrayList<HeaderMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readHeaderMessage(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to Room only when the callable is garbage collected, because the
        // query may re-run at any time before then.
        _statement.release();
      }
    });
  }

  @Override
  public Object headerMessageByRoomId(final String chatRoomId, Continuation<? super HeaderMessage> continuation) {
    final String _sql = "SELECT * FROM header_messages_ui_data_table WHERE chatRoomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, chatRoomId);
    // Lets cancelling the calling coroutine cancel the query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<HeaderMessage>() {
      @Override
      public HeaderMessage call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The query has no ORDER BY, so with several headers in one room the row returned is
          // whichever SQLite yields first; with none the result is null.
          return _cursor.moveToFirst() ? readHeaderMessage(_cursor) : null;
        } finally {
          _cursor.close();
          // A one-shot query, so its statement is returned to Room's pool right after its single
          // use.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object headerMessagesCountInRoom(final String chatRoomId, Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(id) FROM header_messages_ui_data_table WHERE chatRoomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, chatRoomId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // An aggregate without GROUP BY yields one row even for an unknown room, so that room
          // reads as COUNT 0; the 0 fallback covers only a cursor with no row.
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
        // The statement is acquired before the transaction and released in finally after it ends,
        // so a delete that throws still hands the statement back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
        _stmt.bindString(1, id);
        db.beginTransaction();
        try {
          // The count of deleted rows is ignored; an id with no row changes nothing and raises no
          // error.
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

  // Columns are found by name, so the column order of SELECT * does not matter, and a missing
  // column makes getColumnIndexOrThrow throw. The arguments follow HeaderMessage's constructor
  // order: content, chatRoomId, id, date, then isSelected, isHighlighted and selectable.
  private HeaderMessage readHeaderMessage(Cursor _cursor) {
    final ChatHeaderData _tmpContent = converters.toHeaderData(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "content")));
    return new HeaderMessage(_tmpContent,
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "chatRoomId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "date")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected")) != 0,
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isHighlighted")) != 0,
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "selectable")) != 0);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
