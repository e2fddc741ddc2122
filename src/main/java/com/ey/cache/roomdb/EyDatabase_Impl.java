/*
 * Concrete database class that connects the schema delegate to an SQLite open helper, registers
 * its ten tables with an invalidation tracker, and lazily builds one DAO per entity.
 * createOpenHelper joins the delegate and the identity hashes to RoomOpenHelper. The static
 * accessors give the delegate the RoomDatabase state it needs. clearAllTables empties every table
 * in one transaction and then compacts the file. Each DAO getter uses double-checked locking on
 * this instance over a volatile field, so callers on any thread share one DAO per type.
 */
package com.ey.cache.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.ey.cache.roomdb.dao.BaggageStatusEntityDao;
import com.ey.cache.roomdb.dao.BaggageStatusEntityDao_Impl;
import com.ey.cache.roomdb.dao.BannerDynamicPricingEntityDao;
import com.ey.cache.roomdb.dao.BannerDynamicPricingEntityDao_Impl;
import com.ey.cache.roomdb.dao.BaseStringEntityDao;
import com.ey.cache.roomdb.dao.BaseStringEntityDao_Impl;
import com.ey.cache.roomdb.dao.BoardingPassEntityDao;
import com.ey.cache.roomdb.dao.BoardingPassEntityDao_Impl;
import com.ey.cache.roomdb.dao.FlightStatusEntityDao;
import com.ey.cache.roomdb.dao.FlightStatusEntityDao_Impl;
import com.ey.cache.roomdb.dao.HomeBannerEntityDao;
import com.ey.cache.roomdb.dao.HomeBannerEntityDao_Impl;
import com.ey.cache.roomdb.dao.NotificationsEntityDao;
import com.ey.cache.roomdb.dao.NotificationsEntityDao_Impl;
import com.ey.cache.roomdb.dao.ProfileEntityDao;
import com.ey.cache.roomdb.dao.ProfileEntityDao_Impl;
import com.ey.cache.roomdb.dao.RecentSearchEntityDao;
import com.ey.cache.roomdb.dao.RecentSearchEntityDao_Impl;
import com.ey.cache.roomdb.dao.TripEntityDao;
import com.ey.cache.roomdb.dao.TripEntityDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the DAO getters declared by EyDatabase and the RoomDatabase hooks for opening,
 * tracking and clearing the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EyDatabase_Impl extends EyDatabase {
  // Each DAO field is volatile so that a DAO built under the lock is fully visible to threads that
  // read the field without taking the lock.
  public volatile ProfileEntityDao_Impl profileEntityDao;

  public volatile TripEntityDao_Impl tripEntityDao;

  public volatile NotificationsEntityDao_Impl notificationsEntityDao;

  public volatile BoardingPassEntityDao_Impl boardingPassEntityDao;

  public volatile FlightStatusEntityDao_Impl flightStatusEntityDao;

  public volatile RecentSearchEntityDao_Impl recentSearchEntityDao;

  public volatile HomeBannerEntityDao_Impl homeBannerEntityDao;

  public volatile BaggageStatusEntityDao_Impl baggageStatusEntityDao;

  public volatile BannerDynamicPricingEntityDao_Impl bannerDynamicPricingEntityDao;

  public volatile BaseStringEntityDao_Impl baseStringEntityDao;

  // Accessors to the protected RoomDatabase state, used by the open-helper delegate.
  public static List getDestructiveMigrationCallbacks(EyDatabase_Impl impl) {
    // The destructive-migration, create and open accessors all return the same mCallbacks list. It
    // may be null, and the delegate checks for that before iterating.
    return impl.mCallbacks;
  }

  public static List getCreateCallbacks(EyDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(EyDatabase_Impl impl, FrameworkSQLiteDatabase database) {
    // Called from the delegate's onOpen before any open callback, so the callbacks and later
    // queries use this handle.
    impl.mDatabase = database;
  }

  public static void initInvalidationTracker(EyDatabase_Impl impl, SupportSQLiteDatabase database) {
    // Starts invalidation tracking on the freshly opened connection.
    impl.internalInitInvalidationTracker(database);
  }

  public static List getOpenCallbacks(EyDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper wraps the delegate and carries the identity hash written into
    // room_master_table, plus a second hash that it also accepts when checking an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new EyDatabase_Impl$1(this), "f50e535ae9637d3612544177c60bf6a9", "5efd2a6bbb5f6a1901dd29884a16224a");
    // Builds the open-helper configuration from the caller's context, file name and the callback
    // above. The configured factory then creates the helper. With a null name,
    // SupportSQLiteOpenHelper opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.Companion.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views exist. Only the ten listed tables
    // are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created by the delegate, or writes to an unlisted table
    // will not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EyBaseStringEntity","user_profile_table","trip_table","notification_table","boarding_pass_table","flight_status_table","recent_search_entity_table","home_page_banner_table","baggage_status_table","banner_dynamic_pricing_table");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, unless the database was configured to allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes commit together or not at all. If any execSQL throws,
      // setTransactionSuccessful is skipped and endTransaction rolls them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EyBaseStringEntity`");
      _db.execSQL("DELETE FROM `user_profile_table`");
      _db.execSQL("DELETE FROM `trip_table`");
      _db.execSQL("DELETE FROM `notification_table`");
      _db.execSQL("DELETE FROM `boarding_pass_table`");
      _db.execSQL("DELETE FROM `flight_status_table`");
      _db.execSQL("DELETE FROM `recent_search_entity_table`");
      _db.execSQL("DELETE FROM `home_page_banner_table`");
      _db.execSQL("DELETE FROM `baggage_status_table`");
      _db.execSQL("DELETE FROM `banner_dynamic_pricing_table`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block also runs after a failed delete, so the checkpoint and vacuum are
      // attempted either way.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages into the main file. The returned cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is issued only when _db.inTransaction() returns false. It rebuilds the file to give back the
      // pages freed by the deletes.
      if (!_db.inTransaction()) {
        // SQLite rejects VACUUM inside a transaction. If clearAllTables is called within an outer
        // transaction, endTransaction leaves that transaction open, so the vacuum is skipped.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to an empty list, which declares that no DAO needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BaseStringEntityDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProfileEntityDao.class, Collections.emptyList());
    _typeConvertersMap.put(TripEntityDao.class, Collections.emptyList());
    _typeConvertersMap.put(NotificationsEntityDao.class, Collections.emptyList());
    _typeConvertersMap.put(BoardingPassEntityDao.class, Collections.emptyList());
    _typeConvertersMap.put(FlightStatusEntityDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentSearchEntityDao.class, Collections.emptyList());
    _typeConvertersMap.put(HomeBannerEntityDao.class, Collections.emptyList());
    _typeConvertersMap.put(BaggageStatusEntityDao.class, Collections.emptyList());
    _typeConvertersMap.put(BannerDynamicPricingEntityDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // Empty set: no auto-migration specs are required.
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    // Returns an empty list, so no automatic migrations are supplied for any version step.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final ProfileEntityDao getProfileEntityDao() {
    // Fast path without locking once the DAO exists.
    if (profileEntityDao != null) {
      return profileEntityDao;
    } else {
      // Locks on this instance and checks again, so two threads that both saw null still build
      // only one DAO. The other getters below use the same pattern.
      synchronized(this) {
        if(profileEntityDao == null) {
          profileEntityDao = new ProfileEntityDao_Impl(this);
        }
        return profileEntityDao;
      }
    }
  }

  @Override
  public final TripEntityDao getTripEntityDao() {
    if (tripEntityDao != null) {
      return tripEntityDao;
    } else {
      synchronized(this) {
        if(tripEntityDao == null) {
          tripEntityDao = new TripEntityDao_Impl(this);
        }
        return tripEntityDao;
      }
    }
  }

  @Override
  public final NotificationsEntityDao getNotificationsEntityDao() {
    if (notificationsEntityDao != null) {
      return notificationsEntityDao;
    } else {
      synchronized(this) {
        if(notificationsEntityDao == null) {
          notificationsEntityDao = new NotificationsEntityDao_Impl(this);
        }
        return notificationsEntityDao;
      }
    }
  }

  @Override
  public final BoardingPassEntityDao getBoardingPassEntityDao() {
    if (boardingPassEntityDao != null) {
      return boardingPassEntityDao;
    } else {
      synchronized(this) {
        if(boardingPassEntityDao == null) {
          boardingPassEntityDao = new BoardingPassEntityDao_Impl(this);
        }
        return boardingPassEntityDao;
      }
    }
  }

  @Override
  public final FlightStatusEntityDao getFlightStatusEntityDao() {
    if (flightStatusEntityDao != null) {
      return flightStatusEntityDao;
    } else {
      synchronized(this) {
        if(flightStatusEntityDao == null) {
          flightStatusEntityDao = new FlightStatusEntityDao_Impl(this);
        }
        return flightStatusEntityDao;
      }
    }
  }

  @Override
  public final RecentSearchEntityDao getRecentSearchEntityDao() {
    if (recentSearchEntityDao != null) {
      return recentSearchEntityDao;
    } else {
      synchronized(this) {
        if(recentSearchEntityDao == null) {
          recentSearchEntityDao = new RecentSearchEntityDao_Impl(this);
        }
        return recentSearchEntityDao;
      }
    }
  }

  @Override
  public final HomeBannerEntityDao getHomeBannerEntityDao() {
    if (homeBannerEntityDao != null) {
      return homeBannerEntityDao;
    } else {
      synchronized(this) {
        if(homeBannerEntityDao == null) {
          homeBannerEntityDao = new HomeBannerEntityDao_Impl(this);
        }
        return homeBannerEntityDao;
      }
    }
  }

  @Override
  public final BaggageStatusEntityDao getBaggageStatusEntityDao() {
    if (baggageStatusEntityDao != null) {
      return baggageStatusEntityDao;
    } else {
      synchronized(this) {
        if(baggageStatusEntityDao == null) {
          baggageStatusEntityDao = new BaggageStatusEntityDao_Impl(this);
        }
        return baggageStatusEntityDao;
      }
    }
  }

  @Override
  public final BannerDynamicPricingEntityDao getBannerDynamicPricingEntityDao() {
    if (bannerDynamicPricingEntityDao != null) {
      return bannerDynamicPricingEntityDao;
    } else {
      synchronized(this) {
        if(bannerDynamicPricingEntityDao == null) {
          bannerDynamicPricingEntityDao = new BannerDynamicPricingEntityDao_Impl(this);
        }
        return bannerDynamicPricingEntityDao;
      }
    }
  }

  @Override
  public final BaseStringEntityDao getBaseStringEntityDao() {
    if (baseStringEntityDao != null) {
      return baseStringEntityDao;
    } else {
      synchronized(this) {
        if(baseStringEntityDao == null) {
          baseStringEntityDao = new BaseStringEntityDao_Impl(this);
        }
        return baseStringEntityDao;
      }
    }
  }
}
