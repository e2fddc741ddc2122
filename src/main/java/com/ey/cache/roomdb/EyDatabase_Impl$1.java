/*
 * Defines the schema hooks that RoomOpenHelper calls for this database. It creates the ten entity
 * tables and the bookkeeping table, drops them for a destructive migration, and checks on open
 * that each table on disk has the expected columns and indexes. The create, drop and open hooks
 * then pass the database to the callbacks held by the owning EyDatabase_Impl, which they reach
 * through its static accessors. onOpen stores the open database on the owner and starts
 * invalidation tracking before those callbacks run. onValidateSchema stops at the first table that
 * differs, so it reports only one mismatch.
 */
package com.ey.cache.roomdb;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Delegate bound to one database instance. RoomOpenHelper calls create, drop, validate and migrate
 * hooks on it while opening the file.
 */
class EyDatabase_Impl$1 extends RoomOpenHelper.Delegate {

        /**
         * Database whose callbacks, database field and invalidation tracker these hooks update. It
         * is set once in the constructor.
         */
        public final EyDatabase_Impl owner;

        public EyDatabase_Impl$1(EyDatabase_Impl outer) {
          // Schema version 2. RoomOpenHelper compares it with the version stored in the file. For
          // example, a file at version 1 must go through the configured migrations, or through
          // dropAllTables followed by createAllTables if the destructive path is taken.
          super(2);
          owner = outer;
        }

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
          // The cast requires the framework-backed implementation; any other SupportSQLiteDatabase
          // type would throw ClassCastException here.
          FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db;
          // Most tables below share this key/value shape: a non-null TEXT primary key and a
          // nullable TEXT payload. onValidateSchema expects exactly these columns.
          frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `EyBaseStringEntity` (`mainKey` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`mainKey`))");
          // A column declared INTEGER and used alone as the primary key aliases SQLite's rowid. An
          // insert with a null id therefore gets the next rowid instead of storing null.
          frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `user_profile_table` (`id` INTEGER, `profile_json` TEXT NOT NULL, PRIMARY KEY(`id`))");
          frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `trip_table` (`pnrKey` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`pnrKey`))");
          // Backticks quote identifiers such as cta-label and notification-tag, which contain
          // hyphens and would not parse unquoted. The table has 33 columns and only key is
          // non-null.
          frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `notification_table` (`key` TEXT NOT NULL, `dId` TEXT, `title` TEXT, `body` TEXT, `timeStamp` TEXT, `ctaType` TEXT, `ctaAction` TEXT, `mediaAttachmentUrl` TEXT, `cta1Type` TEXT, `cta1Label` TEXT, `cta1Action` TEXT, `cta2Type` TEXT, `cta2Label` TEXT, `cta2Action` TEXT, `isRead` INTEGER, `badge` INTEGER, `sound` TEXT, `category` TEXT, `languageCode` TEXT, `notificationIdentifier` TEXT, `bigText` TEXT, `smallIcon` TEXT, `largeIcon` TEXT, `pageTitle` TEXT, `id` TEXT, `recLoc` TEXT, `carrierCode` TEXT, `flightNo` TEXT, `imageURL` TEXT, `mediaURL` TEXT, `cta-label` TEXT, `notification-tag` TEXT, `isSelected` INTEGER, PRIMARY KEY(`key`))");
          // id is the only auto-assigned key here. The other columns are set by the caller, and
          // only pnrNo is non-null.
          frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `boarding_pass_table` (`paxId` TEXT, `pnrNo` TEXT NOT NULL, `flightId` TEXT, `flightCode` TEXT, `departureDateTime` TEXT, `value` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
          // Unique across the three columns together. Two rows with paxId P1, pnrNo X, flightId F1
          // conflict, but because SQLite treats NULLs as distinct, two rows with a null paxId and
          // the same other values can both be stored.
          frameworkDb.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_boarding_pass_table_paxId_pnrNo_flightId` ON `boarding_pass_table` (`paxId`, `pnrNo`, `flightId`)");
          frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `flight_status_table` (`pnrOriginDestinationKey` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`pnrOriginDestinationKey`))");
          frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `recent_search_entity_table` (`timeStampKey` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`timeStampKey`))");
          frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `home_page_banner_table` (`bannerTypeKey` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`bannerTypeKey`))");
          frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `baggage_status_table` (`pnrSegmentOnDKey` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`pnrSegmentOnDKey`))");
          frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `banner_dynamic_pricing_table` (`bannerPricingKey` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`bannerPricingKey`))");
          // Bookkeeping table that records the identity hash of this schema.
          frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          // This hash must equal the identity hash passed to RoomOpenHelper in createOpenHelper.
          // On open RoomOpenHelper compares the two, and a mismatch makes the open fail.
          frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f50e535ae9637d3612544177c60bf6a9')");
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
          FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db;
          // IF EXISTS lets the drop run on a file where some tables were never created. The
          // room_master_table row is not removed here.
          frameworkDb.execSQL("DROP TABLE IF EXISTS `EyBaseStringEntity`");
          frameworkDb.execSQL("DROP TABLE IF EXISTS `user_profile_table`");
          frameworkDb.execSQL("DROP TABLE IF EXISTS `trip_table`");
          frameworkDb.execSQL("DROP TABLE IF EXISTS `notification_table`");
          frameworkDb.execSQL("DROP TABLE IF EXISTS `boarding_pass_table`");
          frameworkDb.execSQL("DROP TABLE IF EXISTS `flight_status_table`");
          frameworkDb.execSQL("DROP TABLE IF EXISTS `recent_search_entity_table`");
          frameworkDb.execSQL("DROP TABLE IF EXISTS `home_page_banner_table`");
          frameworkDb.execSQL("DROP TABLE IF EXISTS `baggage_status_table`");
          frameworkDb.execSQL("DROP TABLE IF EXISTS `banner_dynamic_pricing_table`");
          // Callbacks run only after every table has been dropped, so they see an empty schema. A
          // null list means none are registered and is skipped.
          List _i = EyDatabase_Impl.getDestructiveMigrationCallbacks(owner);
          if (_i != null) {
            int _size = _i.size();
            // The size is read once before the loop, so the loop expects the list not to change
            // while it runs.
            for (int i = 0; i < _size; i++) {
              RoomDatabase.Callback callback = (RoomDatabase.Callback) _i.get(i);
              callback.onDestructiveMigration(db);
            }
          }
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
          // Runs once, when the file is first created, after createAllTables. It reads the same
          // callback list the other hooks use.
          List _i = EyDatabase_Impl.getCreateCallbacks(owner);
          if (_i != null) {
            int _size = _i.size();
            for (int i = 0; i < _size; i++) {
              RoomDatabase.Callback callback = (RoomDatabase.Callback) _i.get(i);
              callback.onCreate(db);
            }
          }
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
          // Stores the open database on the owner first, so the tracker and the open callbacks
          // that follow work on a database the owner already holds.
          EyDatabase_Impl.setDatabase(owner, (FrameworkSQLiteDatabase) db);
          // Sets up change tracking on this connection before any open callback can run a query
          // whose observers depend on it.
          EyDatabase_Impl.initInvalidationTracker(owner, db);
          List _i = EyDatabase_Impl.getOpenCallbacks(owner);
          if (_i != null) {
            int _size = _i.size();
            for (int i = 0; i < _size; i++) {
              RoomDatabase.Callback callback = (RoomDatabase.Callback) _i.get(i);
              callback.onOpen(db);
            }
          }
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
          // Removes Room's FTS content-sync triggers before migration SQL runs, so that SQL does
          // not fire them. None of the tables created here are FTS tables.
          DBUtil.dropFtsSyncTriggers(db);
        }

        /**
         * Nothing needs to run after a migration, because validation follows separately in
         * onValidateSchema.
         */
        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
          // Each table's check follows the same steps: build the expected columns, read the actual
          // table with TableInfo.read, and compare the two. The map's initial capacity equals the
          // column count.
          HashMap hashMap = new HashMap(2);
          // Arguments are name, declared type, notNull, position in the primary key (1 for the
          // key, 0 for other columns) and a null default value.
          hashMap.put("mainKey", new TableInfo.Column("mainKey", "TEXT", true, 1, null, 1));
          hashMap.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
          // Empty foreign-key and index sets: the table is expected to have neither.
          HashSet hashSet = new HashSet(0);
          HashSet hashSet2 = new HashSet(0);
          TableInfo tableInfo = new TableInfo("EyBaseStringEntity", hashMap, hashSet, hashSet2);
          TableInfo tableInfo2 = TableInfo.read(db, "EyBaseStringEntity");
          // The comparison covers name, columns, foreign keys and indices. The first difference
          // returns false with the expected and found descriptions, and later tables are not
          // checked.
          if (!tableInfo.equals(tableInfo2)) {
            return new RoomOpenHelper.ValidationResult(false, "EyBaseStringEntity(com.ey.cache.roomdb.entity.BaseStringEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
          }
          HashMap hashMap2 = new HashMap(2);
          // notNull is false because the table declares id without NOT NULL, even though id is the
          // primary key.
          hashMap2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap2.put("profile_json", new TableInfo.Column("profile_json", "TEXT", true, 0, null, 1));
          HashSet hashSet3 = new HashSet(0);
          HashSet hashSet4 = new HashSet(0);
          TableInfo tableInfo3 = new TableInfo("user_profile_table", hashMap2, hashSet3, hashSet4);
          TableInfo tableInfo4 = TableInfo.read(db, "user_profile_table");
          if (!tableInfo3.equals(tableInfo4)) {
            return new RoomOpenHelper.ValidationResult(false, "user_profile_table(com.ey.cache.roomdb.entity.ProfileEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfo4);
          }
          HashMap hashMap3 = new HashMap(2);
          hashMap3.put("pnrKey", new TableInfo.Column("pnrKey", "TEXT", true, 1, null, 1));
          hashMap3.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
          HashSet hashSet5 = new HashSet(0);
          HashSet hashSet6 = new HashSet(0);
          TableInfo tableInfo5 = new TableInfo("trip_table", hashMap3, hashSet5, hashSet6);
          TableInfo tableInfo6 = TableInfo.read(db, "trip_table");
          if (!tableInfo5.equals(tableInfo6)) {
            return new RoomOpenHelper.ValidationResult(false, "trip_table(com.ey.cache.roomdb.entity.TripEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfo6);
          }
          // Capacity 33 matches the 33 columns that follow, so a column added to the CREATE
          // statement must also be added here or validation fails.
          HashMap hashMap4 = new HashMap(33);
          hashMap4.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
          hashMap4.put("dId", new TableInfo.Column("dId", "TEXT", false, 0, null, 1));
          hashMap4.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
          hashMap4.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
          hashMap4.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1));
          hashMap4.put("ctaType", new TableInfo.Column("ctaType", "TEXT", false, 0, null, 1));
          hashMap4.put("ctaAction", new TableInfo.Column("ctaAction", "TEXT", false, 0, null, 1));
          hashMap4.put("mediaAttachmentUrl", new TableInfo.Column("mediaAttachmentUrl", "TEXT", false, 0, null, 1));
          hashMap4.put("cta1Type", new TableInfo.Column("cta1Type", "TEXT", false, 0, null, 1));
          hashMap4.put("cta1Label", new TableInfo.Column("cta1Label", "TEXT", false, 0, null, 1));
          hashMap4.put("cta1Action", new TableInfo.Column("cta1Action", "TEXT", false, 0, null, 1));
          hashMap4.put("cta2Type", new TableInfo.Column("cta2Type", "TEXT", false, 0, null, 1));
          hashMap4.put("cta2Label", new TableInfo.Column("cta2Label", "TEXT", false, 0, null, 1));
          hashMap4.put("cta2Action", new TableInfo.Column("cta2Action", "TEXT", false, 0, null, 1));
          hashMap4.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0, null, 1));
          hashMap4.put("badge", new TableInfo.Column("badge", "INTEGER", false, 0, null, 1));
          hashMap4.put("sound", new TableInfo.Column("sound", "TEXT", false, 0, null, 1));
          hashMap4.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
          hashMap4.put("languageCode", new TableInfo.Column("languageCode", "TEXT", false, 0, null, 1));
          hashMap4.put("notificationIdentifier", new TableInfo.Column("notificationIdentifier", "TEXT", false, 0, null, 1));
          hashMap4.put("bigText", new TableInfo.Column("bigText", "TEXT", false, 0, null, 1));
          hashMap4.put("smallIcon", new TableInfo.Column("smallIcon", "TEXT", false, 0, null, 1));
          hashMap4.put("largeIcon", new TableInfo.Column("largeIcon", "TEXT", false, 0, null, 1));
          hashMap4.put("pageTitle", new TableInfo.Column("pageTitle", "TEXT", false, 0, null, 1));
          hashMap4.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
          hashMap4.put("recLoc", new TableInfo.Column("recLoc", "TEXT", false, 0, null, 1));
          hashMap4.put("carrierCode", new TableInfo.Column("carrierCode", "TEXT", false, 0, null, 1));
          hashMap4.put("flightNo", new TableInfo.Column("flightNo", "TEXT", false, 0, null, 1));
          hashMap4.put("imageURL", new TableInfo.Column("imageURL", "TEXT", false, 0, null, 1));
          hashMap4.put("mediaURL", new TableInfo.Column("mediaURL", "TEXT", false, 0, null, 1));
          hashMap4.put("cta-label", new TableInfo.Column("cta-label", "TEXT", false, 0, null, 1));
          hashMap4.put("notification-tag", new TableInfo.Column("notification-tag", "TEXT", false, 0, null, 1));
          hashMap4.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, 1));
          HashSet hashSet7 = new HashSet(0);
          HashSet hashSet8 = new HashSet(0);
          TableInfo tableInfo7 = new TableInfo("notification_table", hashMap4, hashSet7, hashSet8);
          TableInfo tableInfo8 = TableInfo.read(db, "notification_table");
          if (!tableInfo7.equals(tableInfo8)) {
            return new RoomOpenHelper.ValidationResult(false, "notification_table(com.ey.cache.roomdb.entity.NotificationEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfo8);
          }
          HashMap hashMap5 = new HashMap(7);
          hashMap5.put("paxId", new TableInfo.Column("paxId", "TEXT", false, 0, null, 1));
          // pnrNo is the only non-null data column, matching its NOT NULL in the CREATE statement.
          hashMap5.put("pnrNo", new TableInfo.Column("pnrNo", "TEXT", true, 0, null, 1));
          hashMap5.put("flightId", new TableInfo.Column("flightId", "TEXT", false, 0, null, 1));
          hashMap5.put("flightCode", new TableInfo.Column("flightCode", "TEXT", false, 0, null, 1));
          hashMap5.put("departureDateTime", new TableInfo.Column("departureDateTime", "TEXT", false, 0, null, 1));
          hashMap5.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
          // The AUTOINCREMENT key is the only primary-key column, so its position is 1 and it is
          // non-null.
          hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
          HashSet hashSet9 = new HashSet(0);
          HashSet hashSet10 = new HashSet(1);
          // The expected index must match the one created above: the same name, unique, the same
          // three columns in the same order, each ascending.
          hashSet10.add(new TableInfo.Index("index_boarding_pass_table_paxId_pnrNo_flightId", true, Arrays.asList("paxId", "pnrNo", "flightId"), Arrays.asList("ASC", "ASC", "ASC")));
          TableInfo tableInfo9 = new TableInfo("boarding_pass_table", hashMap5, hashSet9, hashSet10);
          TableInfo tableInfo10 = TableInfo.read(db, "boarding_pass_table");
          if (!tableInfo9.equals(tableInfo10)) {
            return new RoomOpenHelper.ValidationResult(false, "boarding_pass_table(com.ey.cache.roomdb.entity.BoardingPassEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfo10);
          }
          HashMap hashMap6 = new HashMap(2);
          hashMap6.put("pnrOriginDestinationKey", new TableInfo.Column("pnrOriginDestinationKey", "TEXT", true, 1, null, 1));
          hashMap6.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
          HashSet hashSet11 = new HashSet(0);
          HashSet hashSet12 = new HashSet(0);
          TableInfo tableInfo11 = new TableInfo("flight_status_table", hashMap6, hashSet11, hashSet12);
          TableInfo tableInfo12 = TableInfo.read(db, "flight_status_table");
          if (!tableInfo11.equals(tableInfo12)) {
            return new RoomOpenHelper.ValidationResult(false, "flight_status_table(com.ey.cache.roomdb.entity.FlightStatusEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + tableInfo12);
          }
          HashMap hashMap7 = new HashMap(2);
          hashMap7.put("timeStampKey", new TableInfo.Column("timeStampKey", "TEXT", true, 1, null, 1));
          hashMap7.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
          HashSet hashSet13 = new HashSet(0);
          HashSet hashSet14 = new HashSet(0);
          TableInfo tableInfo13 = new TableInfo("recent_search_entity_table", hashMap7, hashSet13, hashSet14);
          TableInfo tableInfo14 = TableInfo.read(db, "recent_search_entity_table");
          if (!tableInfo13.equals(tableInfo14)) {
            return new RoomOpenHelper.ValidationResult(false, "recent_search_entity_table(com.ey.cache.roomdb.entity.RecentSearchEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + tableInfo14);
          }
          HashMap hashMap8 = new HashMap(2);
          hashMap8.put("bannerTypeKey", new TableInfo.Column("bannerTypeKey", "TEXT", true, 1, null, 1));
          hashMap8.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
          HashSet hashSet15 = new HashSet(0);
          HashSet hashSet16 = new HashSet(0);
          TableInfo tableInfo15 = new TableInfo("home_page_banner_table", hashMap8, hashSet15, hashSet16);
          TableInfo tableInfo16 = TableInfo.read(db, "home_page_banner_table");
          if (!tableInfo15.equals(tableInfo16)) {
            return new RoomOpenHelper.ValidationResult(false, "home_page_banner_table(com.ey.cache.roomdb.entity.HomeBannerEntity).\n Expected:\n" + tableInfo15 + "\n Found:\n" + tableInfo16);
          }
          HashMap hashMap9 = new HashMap(2);
          hashMap9.put("pnrSegmentOnDKey", new TableInfo.Column("pnrSegmentOnDKey", "TEXT", true, 1, null, 1));
          hashMap9.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
          HashSet hashSet17 = new HashSet(0);
          HashSet hashSet18 = new HashSet(0);
          TableInfo tableInfo17 = new TableInfo("baggage_status_table", hashMap9, hashSet17, hashSet18);
          TableInfo tableInfo18 = TableInfo.read(db, "baggage_status_table");
          if (!tableInfo17.equals(tableInfo18)) {
            return new RoomOpenHelper.ValidationResult(false, "baggage_status_table(com.ey.cache.roomdb.entity.BaggageStatusEntity).\n Expected:\n" + tableInfo17 + "\n Found:\n" + tableInfo18);
          }
          HashMap hashMap10 = new HashMap(2);
          hashMap10.put("bannerPricingKey", new TableInfo.Column("bannerPricingKey", "TEXT", true, 1, null, 1));
          hashMap10.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
          HashSet hashSet19 = new HashSet(0);
          HashSet hashSet20 = new HashSet(0);
          TableInfo tableInfo19 = new TableInfo("banner_dynamic_pricing_table", hashMap10, hashSet19, hashSet20);
          TableInfo tableInfo20 = TableInfo.read(db, "banner_dynamic_pricing_table");
          if (!tableInfo19.equals(tableInfo20)) {
            return new RoomOpenHelper.ValidationResult(false, "banner_dynamic_pricing_table(com.ey.cache.roomdb.entity.BannerDynamicPricingEntity).\n Expected:\n" + tableInfo19 + "\n Found:\n" + tableInfo20);
          }
          // Reached only when all ten tables match. The null message marks success.
          return new RoomOpenHelper.ValidationResult(true, null);
        }
      }
