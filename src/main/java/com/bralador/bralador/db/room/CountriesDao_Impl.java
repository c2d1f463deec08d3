/*
 * Room data access for the country and state tables. Inserts and queries run through
 * CoroutinesRoom.execute as suspending calls: the Continuation is the caller's coroutine and the
 * Object return is the suspend result. The country queries share queryCountries, which maps each
 * row into a Country. Each query builds a RoomSQLiteQuery, binds its arguments and releases it
 * after one use.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bralador.bralador.repositories.model.Country;
import com.bralador.bralador.repositories.model.StateDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room 2.6-style implementation of CountriesDao, written the way CollegesDao_Impl is, on the
 * columns the database creates (countries_table: code, emojiFlag, name; states_table: code, name,
 * countryCode).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CountriesDao_Impl implements CountriesDao {
  // This database owns the connection and transactions that every method here uses.
  private final RoomDatabase db;

  // This adapter compiles its insert statement once and reuses it for each row of a list.
  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  private final EntityInsertionAdapter<StateDB> __insertionAdapterOfStateDB;

  public CountriesDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row that clashes with a stored one on a unique key replaces it instead of
        // failing.
        return "INSERT OR REPLACE INTO `countries_table` (`code`,`emojiFlag`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        // The statement placeholders are 1-based and follow the column order in the INSERT above.
        stmt.bindString(1, value.getCode());
        stmt.bindString(2, value.getEmojiFlag());
        stmt.bindString(3, value.getName());
      }
    };
    this.__insertionAdapterOfStateDB = new EntityInsertionAdapter<StateDB>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `states_table` (`code`,`name`,`countryCode`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StateDB value) {
        // The states columns are code, name, countryCode, which is not the Country column order.
        stmt.bindString(1, value.getCode());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getCountryCode());
      }
    };
  }

  @Override
  public Object insertCountries(final List<Country> countries,
      Continuation<? super Unit> continuation) {
    // The true flag runs the block on Room's transaction executor, so writes are not run in
    // parallel.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in one transaction, so the batch is stored entirely or not at all.
        db.beginTransaction();
        try {
          __insertionAdapterOfCountry.insert(countries);
          // Without this mark, endTransaction rolls back every row inserted above.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertStates(final List<StateDB> states, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfStateDB.insert(states);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object countriesInclude(final String filter,
      Continuation<? super List<Country>> continuation) {
    // This matches names that contain filter anywhere; for example, "an" finds "Canada" and
    // "Japan". SQLite's LIKE ignores ASCII case, and any % or _ in filter acts as a wildcard.
    final String _sql = "SELECT * FROM countries_table WHERE name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, filter);
    return queryCountries(_statement, continuation);
  }

  @Override
  public Object countriesStartWith(final String filter,
      Continuation<? super List<Country>> continuation) {
    // This matches only at the start of the name; for example, "ca" finds "Canada" but not
    // "Africa".
    final String _sql = "SELECT * FROM countries_table WHERE name LIKE ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, filter);
    return queryCountries(_statement, continuation);
  }

  @Override
  public Object countriesByCountryCode(final List<String> countryCodes,
      Continuation<? super List<Country>> continuation) {
    // One placeholder per code, e.g. three codes give "IN(?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM countries_table WHERE code IN(");
    // For example, three codes give "SELECT * FROM countries_table WHERE code IN(?,?,?) ORDER BY
    // NAME DESC".
    final int _inputSize = countryCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // SQLite column names ignore case, so NAME sorts on name, in reverse alphabetical order.
    _stringBuilder.append(") ORDER BY NAME DESC");
    final String _sql = _stringBuilder.toString();
    // The argument count passed here must equal the number of placeholders appended above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : countryCodes) {
      // Codes are bound in list order to placeholders 1, 2, 3 and so on.
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return queryCountries(_statement, continuation);
  }

  @Override
  public Object statesByCountryCode(final String countryCode,
      Continuation<? super List<StateDB>> continuation) {
    final String _sql = "SELECT * FROM states_table WHERE countryCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, countryCode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means a plain read, outside any transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<StateDB>>() {
      @Override
      public List<StateDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each of these lookups throws if the result lacks that column, rather than reading a
          // wrong index.
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          // The row count only sets the list's starting capacity. An empty result gives an empty
          // list, never null.
          final List<StateDB> _result = new ArrayList<StateDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new StateDB(_cursor.getString(_cursorIndexOfCode),
                _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfCountryCode)));
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement goes back to Room's pool here, so it must not be run again.
          _statement.release();
        }
      }
    }, continuation);
  }

  // This shared reader is used by all three country queries. It maps columns by name into the
  // Country constructor order: code, emojiFlag, name.
  private Object queryCountries(final RoomSQLiteQuery _statement,
      Continuation<? super List<Country>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Country>>() {
      @Override
      public List<Country> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfEmojiFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "emojiFlag");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new Country(_cursor.getString(_cursorIndexOfCode),
                _cursor.getString(_cursorIndexOfEmojiFlag), _cursor.getString(_cursorIndexOfName)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // This DAO needs no type converters, since every column is read and written as a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
