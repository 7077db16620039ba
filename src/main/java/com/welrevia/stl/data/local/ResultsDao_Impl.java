/*
 * Stores and reads draw results in the RESULTS table through Room. The constructor builds one
 * insertion adapter whose statement both insert overloads reuse inside a transaction. If a row
 * fails, for example on a duplicate ID, the whole call rolls back, so a list is saved completely
 * or not at all. The two getResults overloads look up each column index by name once, then map
 * every cursor row into a new Results, turning the integer STATUS into a boolean. Each method
 * releases its cursor and query in a finally block, so they are freed even when mapping throws.
 */
package com.welrevia.stl.data.local;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welrevia.stl.data.local.models.Results;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the RESULTS table as StlDatabase_Impl creates it. The column names here are that
 * table's, so the result text lives in column RESULTS.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ResultsDao_Impl implements ResultsDao {
  // Every transaction and query in this class runs against this database.
  private final RoomDatabase __db;

  // Built once, so each insert call binds new values into the same compiled INSERT instead of
  // building new SQL.
  private final EntityInsertionAdapter<Results> __insertionAdapterOfResults;

  public ResultsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResults = new EntityInsertionAdapter<Results>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT refuses a duplicate primary key. An id of 0 becomes NULL, so SQLite assigns
        // the next id.
        return "INSERT OR ABORT INTO `RESULTS` (`ID`,`TYPE`,`RESULT_TIME`,`RESULT_DATE`,`RESULTS`,`STATUS`,`TIMESTAMP`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Results entity) {
        // Bind indexes 1 to 7 follow the column order of the INSERT list; reordering one side
        // without the other writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getType());
        statement.bindString(3, entity.getResultTime());
        statement.bindString(4, entity.getResultDate());
        statement.bindString(5, entity.getResult());
        // The boolean is stored as an integer, for example true as 1; both readers turn any
        // nonzero value back into true.
        final int _tmp = entity.getStatus() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindString(7, entity.getTimestamp());
      }
    };
  }

  @Override
  public void insert(final List<Results> results) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so endTransaction rolls back the rows
      // already inserted from this list.
      __insertionAdapterOfResults.insert(results);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Results results) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-row overload uses the same transaction pattern, so a rejected row leaves
      // nothing behind.
      __insertionAdapterOfResults.insert(results);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Results> getResults() {
    // SQLite matches table names without regard to case, so results names the RESULTS table the
    // adapter writes to.
    final String _sql = "SELECT * FROM results";
    // A pooled query with no arguments; it goes back to the pool through release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing, instead of reading a wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESULT_TIME");
      final int _cursorIndexOfResultDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESULT_DATE");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "RESULTS");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "TIMESTAMP");
      // Sized to the row count. An empty table yields an empty list, never null.
      final List<Results> _result = new ArrayList<Results>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Results _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpResultTime;
        _tmpResultTime = _cursor.getString(_cursorIndexOfResultTime);
        final String _tmpResultDate;
        _tmpResultDate = _cursor.getString(_cursorIndexOfResultDate);
        final String _tmpResult;
        // The RESULTS column holds the result text and becomes the entity's result field.
        _tmpResult = _cursor.getString(_cursorIndexOfResult);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        // For example, a stored 1 gives true and 0 gives false.
        _tmpStatus = _tmp != 0;
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        // Arguments follow the Results constructor order, which matches the column order of the
        // insert.
        _item = new Results(_tmpId,_tmpType,_tmpResultTime,_tmpResultDate,_tmpResult,_tmpStatus,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Results getResults(final int id) {
    // The id is bound as a parameter, not concatenated, and the lowercase id matches the ID
    // column.
    final String _sql = "SELECT * FROM results WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESULT_TIME");
      final int _cursorIndexOfResultDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESULT_DATE");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "RESULTS");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "TIMESTAMP");
      final Results _result;
      // Only the first matching row is read; any further rows with the same id are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpResultTime;
        _tmpResultTime = _cursor.getString(_cursorIndexOfResultTime);
        final String _tmpResultDate;
        _tmpResultDate = _cursor.getString(_cursorIndexOfResultDate);
        final String _tmpResult;
        _tmpResult = _cursor.getString(_cursorIndexOfResult);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _result = new Results(_tmpId,_tmpType,_tmpResultTime,_tmpResultDate,_tmpResult,_tmpStatus,_tmpTimestamp);
      } else {
        // No row has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The entity has only ints, strings and a boolean, so no type converters are needed.
    return Collections.emptyList();
  }
}
