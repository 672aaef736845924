/*
 * Builds the SQLite layer behind AppDataBase. createOpenHelper hands SQLite a RoomOpenHelper whose
 * delegate creates the CustomChange, voice_pack and change_voice tables and checks on every open
 * that the tables on disk match the entity schema. On open, the delegate also starts the
 * InvalidationTracker over the same three tables, so writes made through the DAOs can notify
 * observers. Each DAO getter builds its implementation once, under this database's lock, and hands
 * every DAO the same database object. clearAllTables empties all three tables in one transaction
 * and then compacts the file.
 */
package com.telvitor.cn.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.telvitor.cn.db.dao.CustomChangeDao;
import com.telvitor.cn.db.dao.CustomChangeDao_Impl;
import com.telvitor.cn.db.dao.VoiceEntityDao;
import com.telvitor.cn.db.dao.VoiceEntityDao_Impl;
import com.telvitor.cn.db.dao.VoicePackDao;
import com.telvitor.cn.db.dao.VoicePackDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Volatile so the lock-free read in getCustomChangeDao sees a fully built DAO.
  private volatile CustomChangeDao _customChangeDao;

  private volatile VoicePackDao _voicePackDao;

  private volatile VoiceEntityDao _voiceEntityDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must equal the @Database version. The two strings after the delegate are
    // the identity hash written to room_master_table and an older-format hash that RoomOpenHelper
    // accepts in its place when it compares them against the stored value.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id here is NOT NULL, so the entity must supply a value, unlike the nullable ids of
        // the other two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomChange` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `speed` REAL NOT NULL, `pitch` REAL NOT NULL, `name` TEXT)");
        // A nullable INTEGER PRIMARY KEY id lets a NULL id on insert take a new rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `voice_pack` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `url` TEXT, `path` TEXT, `isMarked` INTEGER NOT NULL, `collectionTime` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `seconds` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `change_voice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `path` TEXT, `text` TEXT, `type` INTEGER NOT NULL, `changeType` INTEGER NOT NULL, `size` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `remarks` TEXT, `isChecked` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash at the fixed id 42; later opens read this row back and compare
        // it with the hash passed to RoomOpenHelper, and opening fails if they differ.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b53103e8d3c3e4d7c19dc21f1abd5c90')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when a destructive migration is allowed; the tables are dropped so that
        // createAllTables can recreate them empty.
        _db.execSQL("DROP TABLE IF EXISTS `CustomChange`");
        _db.execSQL("DROP TABLE IF EXISTS `voice_pack`");
        _db.execSQL("DROP TABLE IF EXISTS `change_voice`");
        // mCallbacks stays null when the builder added no callbacks, so the null check is required
        // before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Called only when the database file is first created, after createAllTables has run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the user callbacks run, so a
        // callback can already query and observe tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text sync triggers before migration steps run, so that they do not
        // block schema changes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in turn and returns at the first mismatch, naming the table and entity
      // and showing the expected and found definitions. Each Column gives the name, type affinity,
      // NOT NULL flag, primary-key position (1 is the first key column, 0 means not part of the
      // key), default value and origin. For example, CustomChange expects id with notNull true at
      // key position 1, and voice_pack expects it with notNull false.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 4 matches the table's four columns; the other maps are likewise sized 8 and 10.
        final HashMap<String, TableInfo.Column> _columnsCustomChange = new HashMap<String, TableInfo.Column>(4);
        _columnsCustomChange.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomChange.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomChange.put("pitch", new TableInfo.Column("pitch", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomChange.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomChange = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomChange = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomChange = new TableInfo("CustomChange", _columnsCustomChange, _foreignKeysCustomChange, _indicesCustomChange);
        // TableInfo.read returns what SQLite reports for the table on disk; equals compares
        // columns, foreign keys and indices.
        final TableInfo _existingCustomChange = TableInfo.read(_db, "CustomChange");
        if (! _infoCustomChange.equals(_existingCustomChange)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomChange(com.telvitor.cn.entity.CustomChange).\n"
                  + " Expected:\n" + _infoCustomChange + "\n"
                  + " Found:\n" + _existingCustomChange);
        }
        final HashMap<String, TableInfo.Column> _columnsVoicePack = new HashMap<String, TableInfo.Column>(8);
        _columnsVoicePack.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicePack.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicePack.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicePack.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicePack.put("isMarked", new TableInfo.Column("isMarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicePack.put("collectionTime", new TableInfo.Column("collectionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicePack.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicePack.put("seconds", new TableInfo.Column("seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoicePack = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoicePack = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoicePack = new TableInfo("voice_pack", _columnsVoicePack, _foreignKeysVoicePack, _indicesVoicePack);
        final TableInfo _existingVoicePack = TableInfo.read(_db, "voice_pack");
        if (! _infoVoicePack.equals(_existingVoicePack)) {
          return new RoomOpenHelper.ValidationResult(false, "voice_pack(com.telvitor.cn.entity.VoicePackBean).\n"
                  + " Expected:\n" + _infoVoicePack + "\n"
                  + " Found:\n" + _existingVoicePack);
        }
        final HashMap<String, TableInfo.Column> _columnsChangeVoice = new HashMap<String, TableInfo.Column>(10);
        _columnsChangeVoice.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeVoice.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeVoice.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeVoice.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeVoice.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeVoice.put("changeType", new TableInfo.Column("changeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeVoice.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeVoice.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeVoice.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeVoice.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChangeVoice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChangeVoice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChangeVoice = new TableInfo("change_voice", _columnsChangeVoice, _foreignKeysChangeVoice, _indicesChangeVoice);
        final TableInfo _existingChangeVoice = TableInfo.read(_db, "change_voice");
        if (! _infoChangeVoice.equals(_existingChangeVoice)) {
          return new RoomOpenHelper.ValidationResult(false, "change_voice(com.telvitor.cn.entity.VoicesEntity).\n"
                  + " Expected:\n" + _infoChangeVoice + "\n"
                  + " Found:\n" + _existingChangeVoice);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b53103e8d3c3e4d7c19dc21f1abd5c90", "be75d55246a792ffabd161f270b4de3b");
    // The name comes from the builder, here app_database.db from AppDataBase; the callback routes
    // create, open and migrate events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text shadow tables and no views; observers can
    // register for only the three table names listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CustomChange","voice_pack","change_voice");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread (unless main-thread queries were allowed), because emptying and
    // vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs run in one transaction: if any throws, endTransaction rolls back and no
      // table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CustomChange`");
      _db.execSQL("DELETE FROM `voice_pack`");
      _db.execSQL("DELETE FROM `change_voice`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint copies the deletions into the main file before VACUUM. VACUUM
      // cannot run inside a transaction, so when clearAllTables itself runs within an outer
      // transaction the inTransaction check skips it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type-converter classes its implementation needs, so Room can
    // check that they were supplied; VoiceEntityDao_Impl reports none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CustomChangeDao.class, CustomChangeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoicePackDao.class, VoicePackDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoiceEntityDao.class, VoiceEntityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CustomChangeDao getCustomChangeDao() {
    // Double-checked creation: after the first call the volatile read returns without locking, and
    // the check repeated under the lock ensures only one CustomChangeDao_Impl is built.
    if (_customChangeDao != null) {
      return _customChangeDao;
    } else {
      synchronized(this) {
        if(_customChangeDao == null) {
          _customChangeDao = new CustomChangeDao_Impl(this);
        }
        return _customChangeDao;
      }
    }
  }

  @Override
  public VoicePackDao getVoicePackDao() {
    // Same pattern as getCustomChangeDao: one VoicePackDao_Impl per database, created on first
    // use.
    if (_voicePackDao != null) {
      return _voicePackDao;
    } else {
      synchronized(this) {
        if(_voicePackDao == null) {
          _voicePackDao = new VoicePackDao_Impl(this);
        }
        return _voicePackDao;
      }
    }
  }

  @Override
  public VoiceEntityDao getVoiceEntityDao() {
    // Same pattern again for VoiceEntityDao_Impl; every caller shares the one instance bound to
    // this database.
    if (_voiceEntityDao != null) {
      return _voiceEntityDao;
    } else {
      synchronized(this) {
        if(_voiceEntityDao == null) {
          _voiceEntityDao = new VoiceEntityDao_Impl(this);
        }
        return _voiceEntityDao;
      }
    }
  }
}
