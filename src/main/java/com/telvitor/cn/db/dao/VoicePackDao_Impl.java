/*
 * Stores VoicePackBean rows in the voice_pack table through Room. The constructor builds three
 * statement adapters (insert-or-replace, delete by id, update by id), each binding bean fields to
 * positional parameters, and each of the three write methods runs one adapter inside its own
 * transaction. getVoicePacks reads the whole table through one cursor and turns each row back into
 * a bean through its setters. The four DAO methods first assert that they are not inside a
 * suspending transaction. Booleans are stored as 0/1 integers and read back as true for any
 * non-zero value.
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

import com.telvitor.cn.entity.VoicePackBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VoicePackDao_Impl implements VoicePackDao {
  /**
   * The database that opens each write transaction and runs the select in getVoicePacks.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VoicePackBean> __insertionAdapterOfVoicePackBean;

  private final EntityDeletionOrUpdateAdapter<VoicePackBean> __deletionAdapterOfVoicePackBean;

  private final EntityDeletionOrUpdateAdapter<VoicePackBean> __updateAdapterOfVoicePackBean;

  public VoicePackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a bean whose id matches an existing row replaces that whole row
    // instead of failing on the primary key.
    this.__insertionAdapterOfVoicePackBean = new EntityInsertionAdapter<VoicePackBean>(__db) {
      @Override
      public String createQuery() {
        // The id is boxed: a null id is bound as NULL, so SQLite assigns a fresh rowid.
        return "INSERT OR REPLACE INTO `voice_pack` (`id`,`title`,`url`,`path`,`isMarked`,`collectionTime`,`isChecked`,`seconds`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoicePackBean value) {
        // Parameter positions must follow the column list in createQuery: 1 id, 2 title, 3 url, 4
        // path, 5 isMarked, 6 collectionTime, 7 isChecked, 8 seconds.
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
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        final int _tmp;
        // true is bound as 1 and false as 0.
        _tmp = value.getIsMarked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // collectionTime and seconds are primitives, so they need no null branch.
        stmt.bindLong(6, value.getCollectionTime());
        final int _tmp_1;
        _tmp_1 = value.isChecked() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getSeconds());
      }
    };
    // Only the id is bound. A null id binds NULL, and in SQL `id = NULL` matches no row, so such a
    // bean deletes nothing.
    this.__deletionAdapterOfVoicePackBean = new EntityDeletionOrUpdateAdapter<VoicePackBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `voice_pack` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoicePackBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // UPDATE OR ABORT stops the statement on a constraint conflict instead of replacing the other
    // row.
    this.__updateAdapterOfVoicePackBean = new EntityDeletionOrUpdateAdapter<VoicePackBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `voice_pack` SET `id` = ?,`title` = ?,`url` = ?,`path` = ?,`isMarked` = ?,`collectionTime` = ?,`isChecked` = ?,`seconds` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoicePackBean value) {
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
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        final int _tmp;
        _tmp = value.getIsMarked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getCollectionTime());
        final int _tmp_1;
        _tmp_1 = value.isChecked() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getSeconds());
        // Parameter 9 is the WHERE id. It is the same value as parameter 1, so the bean's own id
        // selects its row and the id column is rewritten to itself. A null id matches nothing.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
  }

  @Override
  public void addVoicePack(final VoicePackBean voicePackBean) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the
    // finally block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoicePackBean.insert(voicePackBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVoicePack(final VoicePackBean voicePackBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean's id and runs the DELETE.
      __deletionAdapterOfVoicePackBean.handle(voicePackBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVoicePack(final VoicePackBean voicePackBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all nine parameters and runs the UPDATE.
      __updateAdapterOfVoicePackBean.handle(voicePackBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VoicePackBean> getVoicePacks() {
    final String _sql = "SELECT * FROM voice_pack";
    // The query takes no arguments, so the statement is acquired with a count of 0. It is released
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs outside a transaction (false) and with no cancellation signal (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop. If a column is missing,
      // getColumnIndexOrThrow throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
      final int _cursorIndexOfCollectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionTime");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
      // The list is pre-sized to the row count. An empty table gives an empty list, not null.
      final List<VoicePackBean> _result = new ArrayList<VoicePackBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VoicePackBean _item;
        // Of the bean's constructors Room takes the no-argument one and fills every column
        // through its setter.
        _item = new VoicePackBean();
        final Long _tmpId;
        // A NULL id column becomes a null Long rather than 0.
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
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final boolean _tmpIsMarked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMarked);
        // Any non-zero stored value reads as true, e.g. 1 or 2 both give isMarked true.
        _tmpIsMarked = _tmp != 0;
        _item.setIsMarked(_tmpIsMarked);
        final long _tmpCollectionTime;
        _tmpCollectionTime = _cursor.getLong(_cursorIndexOfCollectionTime);
        _item.setCollectionTime(_tmpCollectionTime);
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        _item.setChecked(_tmpIsChecked);
        final int _tmpSeconds;
        _tmpSeconds = _cursor.getInt(_cursorIndexOfSeconds);
        _item.setSeconds(_tmpSeconds);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: every column maps directly to Long, String, boolean, long or int, so no
   * type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
