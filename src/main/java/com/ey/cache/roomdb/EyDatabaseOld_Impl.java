/*
 * Room database implementation for EyDatabaseOld, backed by the single baseStringEntity table.
 * createOpenHelper builds a RoomOpenHelper from the $1 delegate and two hashes, and the configured
 * SQLite open-helper factory uses it as its callback. The static accessors let that delegate read
 * the shared callback list, store the opened database and start invalidation tracking.
 * clearAllTables empties the table in a transaction, then checkpoints the write-ahead log and
 * vacuums.
 */
package com.ey.cache.roomdb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.ey.cache.roomdb.dao.old.BaseStringEntityDaoOld;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EyDatabaseOld_Impl extends EyDatabaseOld {
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The first hash equals the identity hash the delegate writes into room_master_table; the
        // second is passed as RoomOpenHelper's legacy-hash argument.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(databaseConfiguration, new EyDatabaseOld_Impl$1(this),
                "92d4d5ccdb6393195854738b426b8e54", "88387af3479b3d150d7e0392761efd2c");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.Companion.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(_openCallback);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = builder.build();
        // The file name and callback set above go into the configuration, so the factory opens the
        // named database with the delegate-driven callback.
        final SupportSQLiteOpenHelper _helper = databaseConfiguration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only baseStringEntity is tracked, with no shadow tables or views, so observers are notified
    // only for changes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "baseStringEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database allows main-thread queries, since
    // the delete, checkpoint and VACUUM all run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `baseStringEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, moving WAL content into the main file; the
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, as when clearAllTables is called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is listed with an empty converter list, meaning it needs no type converters.
        _typeConvertersMap.put(BaseStringEntityDaoOld.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Both the auto-migration spec set and the auto-migration list are returned empty, so Room
        // applies no auto-migrations to this database.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

  // Accessors used by the open-helper delegate.
  public static List getCallbacksForDestructiveMigration(EyDatabaseOld_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * The create, open and destructive-migration lookups all return the same mCallbacks list.
   */
  public static List getCallbacksForCreate(EyDatabaseOld_Impl impl) {
    return impl.mCallbacks;
  }

  public static void assignDatabase(EyDatabaseOld_Impl impl, FrameworkSQLiteDatabase database) {
    // Stores the opened database in the mDatabase field inherited from RoomDatabase.
    impl.mDatabase = database;
  }

  public static List getCallbacksForOpen(EyDatabaseOld_Impl impl) {
    return impl.mCallbacks;
  }

  public static void initInvalidationTracker(EyDatabaseOld_Impl impl, SupportSQLiteDatabase database) {
    // Calls RoomDatabase's internal initializer so the tracker from createInvalidationTracker
    // starts working on this database.
    impl.internalInitInvalidationTracker(database);
  }
}
