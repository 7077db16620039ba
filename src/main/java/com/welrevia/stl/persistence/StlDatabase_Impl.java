/*
 * Builds the Room database around a single RESULTS table: createOpenHelper wires a version-1
 * callback that creates, drops, opens and checks the schema, createInvalidationTracker reports
 * changes to RESULTS, and resultsDao lazily hands out one ResultsDao_Impl bound to this database.
 * The columns created in createAllTables and those expected in onValidateSchema must stay in step,
 * or opening an existing file fails validation.
 */
package com.welrevia.stl.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.welrevia.stl.data.local.ResultsDao;
import com.welrevia.stl.data.local.ResultsDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StlDatabase_Impl extends StlDatabase {
  // Volatile so a thread reading it outside the lock in resultsDao sees a fully built DAO.
  private volatile ResultsDao _resultsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The first hash string must equal the one createAllTables writes into room_master_table; Room
    // compares the stored value on open to notice a schema that no longer matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `RESULTS` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TYPE` TEXT NOT NULL, `RESULT_TIME` TEXT NOT NULL, `RESULT_DATE` TEXT NOT NULL, `RESULTS` TEXT NOT NULL, `STATUS` INTEGER NOT NULL, `TIMESTAMP` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35a0810d80fcb6a3caee99f290cbd8e4')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `RESULTS`");
        // Only RESULTS is dropped; any registered callbacks are then told the migration was
        // destructive.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is recorded before the invalidation tracker is set up on it and before user
        // callbacks run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Expected layout: seven non-null columns, ID alone at primary-key position 1 and the rest
        // at 0, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsRESULTS = new HashMap<String, TableInfo.Column>(7);
        _columnsRESULTS.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRESULTS.put("TYPE", new TableInfo.Column("TYPE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRESULTS.put("RESULT_TIME", new TableInfo.Column("RESULT_TIME", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRESULTS.put("RESULT_DATE", new TableInfo.Column("RESULT_DATE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRESULTS.put("RESULTS", new TableInfo.Column("RESULTS", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRESULTS.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRESULTS.put("TIMESTAMP", new TableInfo.Column("TIMESTAMP", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRESULTS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRESULTS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRESULTS = new TableInfo("RESULTS", _columnsRESULTS, _foreignKeysRESULTS, _indicesRESULTS);
        // Any difference from the live table, e.g. a missing TIMESTAMP column or STATUS stored as
        // TEXT, returns an invalid result whose message prints both layouts.
        final TableInfo _existingRESULTS = TableInfo.read(db, "RESULTS");
        if (!_infoRESULTS.equals(_existingRESULTS)) {
          return new RoomOpenHelper.ValidationResult(false, "RESULTS(com.welrevia.stl.data.local.models.Results).\n"
                  + " Expected:\n" + _infoRESULTS + "\n"
                  + " Found:\n" + _existingRESULTS);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "35a0810d80fcb6a3caee99f290cbd8e4", "feeb80bdaf9841239905a5252904516d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so observers are notified only for RESULTS.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RESULTS");
  }

  @Override
  public void clearAllTables() {
    // Guards against running on the main thread, since the delete, checkpoint and VACUUM below all
    // block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RESULTS`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if the delete threw: the transaction is closed, the write-ahead log is fully
      // checkpointed into the main file, and VACUUM, which SQLite refuses inside a transaction,
      // runs only when no outer transaction is still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists the converter classes ResultsDao needs so Room can match them against the converters
    // it was given.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ResultsDao.class, ResultsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this and getAutoMigrations return empty collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ResultsDao resultsDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the re-check under the
    // lock stops two threads from each building a DAO.
    if (_resultsDao != null) {
      return _resultsDao;
    } else {
      synchronized(this) {
        if(_resultsDao == null) {
          _resultsDao = new ResultsDao_Impl(this);
        }
        return _resultsDao;
      }
    }
  }
}
