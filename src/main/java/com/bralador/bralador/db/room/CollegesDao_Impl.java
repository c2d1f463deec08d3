/*
 * Stores and searches CollegeInfo rows in colleges_table through Room, with every call exposed as
 * a suspend-style method that takes a Continuation and returns the result through CoroutinesRoom.
 * Writing runs through one reusable insertion adapter inside a transaction, while the two searches
 * each bind the filter into a one-argument LIKE query, read the cursor on Room's query path and
 * map each row back into a CollegeInfo. The same RoomDatabase passed to the constructor backs
 * every operation, so this DAO shares that database's executors and transaction state.
 */
package com.bralador.bralador.db.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bralador.bralador.managers.server.users.models.CollegeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CollegesDao_Impl implements CollegesDao {
  // Database that the adapter, queries and transactions all run against; it is fixed at
  // construction.
  private final RoomDatabase db;

  // Built once in the constructor and reused for every insertColleges call, so the INSERT text is
  // compiled by the adapter rather than per call.
  private final EntityInsertionAdapter<CollegeInfo> __insertionAdapterOfCollegeInfo;

  public CollegesDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfCollegeInfo = new EntityInsertionAdapter<CollegeInfo>(db) {
      @Override
      public String createQuery() {
        // A row that clashes on a unique or primary key is replaced, not rejected; nullif turns an
        // id of 0 into NULL, so if id is an INTEGER PRIMARY KEY SQLite picks a fresh key for it
        // instead of storing 0.
        return "INSERT OR REPLACE INTO `colleges_table` (`id`,`country`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollegeInfo value) {
        // id is a primitive long, so it is always bound; only the two string columns can become
        // SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.getCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountry());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
  }

  @Override
  public Object insertColleges(final List<CollegeInfo> collegeInfos,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written in one transaction: if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call.
        db.beginTransaction();
        try {
          __insertionAdapterOfCollegeInfo.insert(collegeInfos);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object collegesStartWith(final String filter,
      Continuation<? super List<CollegeInfo>> continuation) {
    // The trailing % makes this a prefix match, e.g. filter "ro" becomes "RO%" and matches "Royal
    // School"; SQLite LIKE ignores ASCII case by default, and % or _ typed in the filter also act
    // as wildcards.
    final String _sql = "SELECT * FROM colleges_table WHERE name LIKE UPPER(? || '%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null filter binds NULL, so the pattern becomes NULL and the LIKE never holds, giving an
    // empty list.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CollegeInfo>>() {
      @Override
      public List<CollegeInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is sized from the row count up front; an empty table or no match yields an
          // empty list, never null.
          final List<CollegeInfo> _result = new ArrayList<CollegeInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CollegeInfo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // Columns are read by name via the indexes looked up above, so the SELECT * column
            // order does not matter.
            _item = new CollegeInfo(_tmpId,_tmpCountry,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query returned even when mapping throws, so the
          // statement is not used after this call.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object collegesInclude(final String filter,
      Continuation<? super List<CollegeInfo>> continuation) {
    // Wildcards on both sides match the filter anywhere in the name, e.g. "tech" matches "Royal
    // Technical School"; as above, a null filter matches nothing.
    final String _sql = "SELECT * FROM colleges_table WHERE name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CollegeInfo>>() {
      @Override
      public List<CollegeInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<CollegeInfo> _result = new ArrayList<CollegeInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CollegeInfo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new CollegeInfo(_tmpId,_tmpCountry,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports that this DAO asks for no type converter classes from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
