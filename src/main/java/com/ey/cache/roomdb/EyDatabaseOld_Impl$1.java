/*
 * Room open-helper delegate for EyDatabaseOld_Impl, describing schema version 1 with a single
 * baseStringEntity table. RoomOpenHelper calls it to create or drop tables and to run registered
 * RoomDatabase callbacks on create, open and destructive migration. It also checks the on-disk
 * table against the expected layout. onOpen hands the database to the owning impl and starts its
 * invalidation tracking before any open callback runs.
 */
package com.ey.cache.roomdb;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class EyDatabaseOld_Impl$1 extends RoomOpenHelper.Delegate {

	public final EyDatabaseOld_Impl roomDatabase;

	public EyDatabaseOld_Impl$1(EyDatabaseOld_Impl impl) {
		// Version 1 is the schema version RoomOpenHelper compares with the stored database version
		// to choose between creating, migrating or just opening.
		super(1);
		this.roomDatabase = impl;
	}

	public void createAllTables(SupportSQLiteDatabase database) {
		FrameworkSQLiteDatabase frameworkDatabase = (FrameworkSQLiteDatabase) database;
		frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `baseStringEntity` (`mainKey` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`mainKey`))");
		// The master table keeps the identity hash in row 42; RoomOpenHelper reads it on later
		// opens and compares it with the hash given in EyDatabaseOld_Impl.createOpenHelper.
		frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		frameworkDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'92d4d5ccdb6393195854738b426b8e54\')");
	}

	public void dropAllTables(SupportSQLiteDatabase database) {
		((FrameworkSQLiteDatabase) database).execSQL("DROP TABLE IF EXISTS `baseStringEntity`");
		// The callback list may be null, so each of the three callback loops checks it before
		// iterating.
		List callbacks = EyDatabaseOld_Impl.getCallbacksForDestructiveMigration(this.roomDatabase);
		if (callbacks != null) {
			Iterator iterator = callbacks.iterator();

			while (iterator.hasNext()) {
				RoomDatabase.Callback callback = (RoomDatabase.Callback) iterator.next();
				callback.onDestructiveMigration(database);
			}
		}
	}

	public void onCreate(SupportSQLiteDatabase database) {
		List callbacks = EyDatabaseOld_Impl.getCallbacksForCreate(this.roomDatabase);
		if (callbacks != null) {
			Iterator iterator = callbacks.iterator();

			while (iterator.hasNext()) {
				RoomDatabase.Callback callback = (RoomDatabase.Callback) iterator.next();
				callback.onCreate(database);
			}
		}
	}

	public void onOpen(SupportSQLiteDatabase database) {
		FrameworkSQLiteDatabase frameworkDatabase = (FrameworkSQLiteDatabase) database;
		// The database is assigned and invalidation tracking initialized first, so both are ready
		// before any registered onOpen callback sees the database.
		EyDatabaseOld_Impl.assignDatabase(this.roomDatabase, frameworkDatabase);
		EyDatabaseOld_Impl.initInvalidationTracker(this.roomDatabase, database);
		List callbacks = EyDatabaseOld_Impl.getCallbacksForOpen(this.roomDatabase);
		if (callbacks != null) {
			Iterator iterator = callbacks.iterator();

			while (iterator.hasNext()) {
				RoomDatabase.Callback callback = (RoomDatabase.Callback) iterator.next();
				callback.onOpen(database);
			}
		}
	}

	public void onPreMigrate(SupportSQLiteDatabase database) {
		// Removes any Room FTS content-sync triggers before migration steps run.
		DBUtil.dropFtsSyncTriggers(database);
	}

	public void onPostMigrate(SupportSQLiteDatabase database) {
	}

	public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
		HashMap columns = new HashMap(2);
		// Column arguments are name, type, notNull, primary-key position, default value and
		// origin. Here mainKey is NOT NULL and primary-key column 1, while value is nullable and
		// not part of the key.
		columns.put("mainKey", new TableInfo.Column("mainKey", "TEXT", true, 1, (String) null, 1));
		columns.put("value", new TableInfo.Column("value", "TEXT", false, 0, (String) null, 1));
		HashSet foreignKeys = new HashSet(0);
		HashSet indices = new HashSet(0);
		TableInfo expected = new TableInfo("baseStringEntity", columns, foreignKeys, indices);
		TableInfo existing = TableInfo.read(database, "baseStringEntity");
		// Any mismatch, such as a missing table or a column with a different type or nullability,
		// fails validation with a message that prints both the expected and the found layouts.
		return !expected.equals(existing)
		       ? new RoomOpenHelper.ValidationResult(false,
		"baseStringEntity(com.ey.cache.roomdb.dao.old.BaseStringEntityOld).\n" + " Expected:\n" + expected + "\n"
		+ " Found:\n" + existing)
		       : new RoomOpenHelper.ValidationResult(true, (String) null);
	}
}
