/*
 * Implements VoiceEntityDao over the change_voice table. Three statement adapters, created once in
 * the constructor, turn a VoicesEntity into positional parameters for INSERT OR REPLACE, DELETE by
 * id and UPDATE by id. Each write method runs its adapter inside a transaction on the shared
 * RoomDatabase, and getVoicesEntities reads every row back into new entities column by column.
 * Writing and reading use the same column order and the same 1/0 encoding of isChecked, so the two
 * must change together.
 */
package com.telvitor.cn.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvitor.cn.entity.VoicesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VoiceEntityDao_Impl implements VoiceEntityDao {
  /**
   * All adapters and queries run through this database, which owns the connection and its
   * transactions.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VoicesEntity> __insertionAdapterOfVoicesEntity;

  private final EntityDeletionOrUpdateAdapter<VoicesEntity> __deletionAdapterOfVoicesEntity;

  private final EntityDeletionOrUpdateAdapter<VoicesEntity> __updateAdapterOfVoicesEntity;

  public VoiceEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means an entity whose id already exists replaces that row instead of
    // failing on the key.
    this.__insertionAdapterOfVoicesEntity = new EntityInsertionAdapter<VoicesEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is boxed: a null id is bound as NULL, so SQLite assigns a fresh rowid.
        return "INSERT OR REPLACE INTO `change_voice` (`id`,`title`,`path`,`text`,`type`,`changeType`,`size`,`modifiedTime`,`remarks`,`isChecked`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoicesEntity value) {
        // Parameter numbers follow the column list in the query: id 1, title 2, path 3, text 4,
        // type 5, changeType 6, size 7, modifiedTime 8, remarks 9, isChecked 10. Nullable values
        // take bindNull, and primitives are bound directly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getChangeType());
        stmt.bindLong(7, value.getSize());
        stmt.bindLong(8, value.getModifiedTime());
        if (value.getRemarks() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemarks());
        }
        final int _tmp;
        // Stores the boolean as 1 or 0 in the INTEGER column; getVoicesEntities reverses this with
        // a nonzero test.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    // Matches rows on id alone; an entity with a null id binds NULL, and id = NULL matches no row,
    // so nothing is deleted.
    this.__deletionAdapterOfVoicesEntity = new EntityDeletionOrUpdateAdapter<VoicesEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `change_voice` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoicesEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Rewrites every column of the row whose current id is bound at parameter 11. Because the same
    // id is bound at 1 and 11, the key stays the same. A null id matches no row, and OR ABORT
    // rolls back this statement on a constraint conflict.
    this.__updateAdapterOfVoicesEntity = new EntityDeletionOrUpdateAdapter<VoicesEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `change_voice` SET `id` = ?,`title` = ?,`path` = ?,`text` = ?,`type` = ?,`changeType` = ?,`size` = ?,`modifiedTime` = ?,`remarks` = ?,`isChecked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoicesEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getChangeType());
        stmt.bindLong(7, value.getSize());
        stmt.bindLong(8, value.getModifiedTime());
        if (value.getRemarks() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemarks());
        }
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
  }

  /**
   * assertNotSuspendingTransaction rejects this blocking call while a coroutine transaction is
   * open. setTransactionSuccessful is reached only if the insert did not throw, so endTransaction
   * either commits or rolls back.
   */
  @Override
  public void addVoicesEntity(final VoicesEntity voicesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoicesEntity.insert(voicesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVoicesEntity(final VoicesEntity voicesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one entity; the count of affected rows it returns is
      // ignored, so a missing row passes silently.
      __deletionAdapterOfVoicesEntity.handle(voicesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVoicesEntity(final VoicesEntity voicesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Also ignores the affected-row count, so updating an id that does not exist changes nothing
      // and reports no error.
      __updateAdapterOfVoicesEntity.handle(voicesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VoicesEntity> getVoicesEntities() {
    // There is no ORDER BY, so rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM change_voice";
    // Takes a pooled query with 0 arguments; it is returned to the pool by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once, before the loop; each throws if the column is missing
      // from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfChangeType = CursorUtil.getColumnIndexOrThrow(_cursor, "changeType");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<VoicesEntity> _result = new ArrayList<VoicesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VoicesEntity _item;
        // Of the entity's constructors Room takes the no-argument one and fills every column
        // through its setter.
        _item = new VoicesEntity();
        // Columns that may hold NULL are checked with isNull first; the NOT NULL columns further
        // down are read directly.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpChangeType;
        _tmpChangeType = _cursor.getInt(_cursorIndexOfChangeType);
        _item.setChangeType(_tmpChangeType);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        // Any nonzero stored value reads as true, matching the 1/0 written by the adapters.
        _tmpIsChecked = _tmp != 0;
        _item.setChecked(_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converters are needed, because every field maps straight to a SQLite type: a boxed Long, a
   * String, an int, a long or a boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
