/*
 * Stores received notifications in one SQLite table through a single shared helper; insert adds
 * unread rows stamped with their receipt time.
 */
package com.dalrotia.mdp.androidCommon.mdpstorage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The other app's notification inbox: one table of received messages. */
class NotificationDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE notifications (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, body TEXT, received_at INTEGER NOT NULL, read INTEGER NOT NULL DEFAULT 0)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Raising VERSION drops and recreates the table, which loses every stored message.
        db.execSQL("DROP TABLE IF EXISTS notifications")
        onCreate(db)
    }

    /** Stores a received message; returns its row id. */
    fun insert(title: String?, body: String?, receivedAt: Long): Long =
        writableDatabase.insert("notifications", null, ContentValues().apply {
            // read keeps its column default of 0, so new rows start unread; insert returns -1 on
            // failure.
            put("title", title)
            put("body", body)
            put("received_at", receivedAt)
        })

    companion object {
        private const val NAME = "mdp_notifications.db"
        private const val VERSION = 1

        @Volatile
        private var instance: NotificationDatabase? = null

        fun getInstance(context: Context): NotificationDatabase =
            instance ?: synchronized(this) {
                // The second check under the lock stops two racing threads from building two
                // helpers; the application context ties the helper to no activity.
                instance ?: NotificationDatabase(context.applicationContext).also { instance = it }
            }
    }
}
