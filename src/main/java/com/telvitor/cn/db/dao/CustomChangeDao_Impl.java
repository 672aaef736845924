/*
 * Room-backed implementation of CustomChangeDao over the CustomChange table, built around one
 * RoomDatabase. The constructor prepares insertion, deletion and update adapters plus a reusable
 * delete-by-id statement. Each write method asserts it is not inside a suspending transaction,
 * then runs its adapter or statement inside a transaction, marks the transaction successful and
 * ends it in a finally block. getCustomChanges runs a SELECT and maps every cursor row back to a
 * CustomChange.
 */
package com.telvitor.cn.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvitor.cn.entity.CustomChange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CustomChangeDao_Impl implements CustomChangeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CustomChange> __insertionAdapterOfCustomChange;

  private final EntityDeletionOrUpdateAdapter<CustomChange> __deletionAdapterOfCustomChange;

  private final EntityDeletionOrUpdateAdapter<CustomChange> __updateAdapterOfCustomChange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomChangeById;

  public CustomChangeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomChange = new EntityInsertionAdapter<CustomChange>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL. OR REPLACE makes a row that conflicts on a
        // unique key overwrite the stored row instead of failing.
        return "INSERT OR REPLACE INTO `CustomChange` (`id`,`speed`,`pitch`,`name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomChange value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getSpeed());
        stmt.bindDouble(3, value.getPitch());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    // Delete matches rows by id alone; the other fields of the passed entity play no part.
    this.__deletionAdapterOfCustomChange = new EntityDeletionOrUpdateAdapter<CustomChange>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CustomChange` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomChange value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCustomChange = new EntityDeletionOrUpdateAdapter<CustomChange>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: position 1 sets it and position 5 selects the row, so the row
        // with that id is rewritten in place. OR ABORT makes a constraint failure abort this
        // statement.
        return "UPDATE OR ABORT `CustomChange` SET `id` = ?,`speed` = ?,`pitch` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomChange value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getSpeed());
        stmt.bindDouble(3, value.getPitch());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    // One compiled statement is shared across calls, so every acquire must be paired with a
    // release after use.
    this.__preparedStmtOfDeleteCustomChangeById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from customchange where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void addCustomChange(final CustomChange customChange) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomChange.insert(customChange);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCustomChange(final CustomChange customChange) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCustomChange.handle(customChange);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCustomChange(final CustomChange customChange) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCustomChange.handle(customChange);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCustomChangeById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomChangeById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens. The release in the finally block returns the
    // statement even if the delete throws.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCustomChangeById.release(_stmt);
    }
  }

  @Override
  public List<CustomChange> getCustomChanges() {
    final String _sql = "SELECT * FROM customchange";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfPitch = CursorUtil.getColumnIndexOrThrow(_cursor, "pitch");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list is pre-sized to the row count, so an empty table yields an empty list rather than
      // null.
      final List<CustomChange> _result = new ArrayList<CustomChange>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomChange _item;
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final float _tmpPitch;
        _tmpPitch = _cursor.getFloat(_cursorIndexOfPitch);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // The constructor takes only speed, pitch and name, so the id is read separately and
        // applied through setId.
        _item = new CustomChange(_tmpSpeed,_tmpPitch,_tmpName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query object are released even when a column lookup throws
      // because a column is missing.
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column is read as a long, float or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
