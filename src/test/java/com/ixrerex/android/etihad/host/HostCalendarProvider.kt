package com.ixrerex.android.etihad.host

import android.accounts.AccountManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import org.robolectric.Robolectric

/**
 * The Robolectric host's part of a device's calendar: the calendar content provider, which Robolectric does not
 * have. As a device's calendar does, it holds one calendar for each account on the device (the calendar's id is the
 * account's place among them, from 1), the events written to it (Events: insert, update by id, query) and their
 * instances in a time window (Instances/when/begin/end). Installed at each app start by StartHost.
 */
class HostCalendarProvider : ContentProvider() {
    private val events = mutableListOf<ContentValues>()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val rows: List<ContentValues> = when (uri.pathSegments.first()) {
            "calendars" -> AccountManager.get(context).accounts.mapIndexed { i, a ->
                ContentValues().apply {
                    put(CalendarContract.Calendars._ID, i + 1); put(CalendarContract.Calendars.ACCOUNT_NAME, a.name)
                    put(CalendarContract.Calendars.ACCOUNT_TYPE, a.type)
                }
            }.filter { selection == null || it.getAsString(CalendarContract.Calendars.ACCOUNT_NAME) == args?.first() }
            "instances" -> {
                val (begin, end) = uri.pathSegments.takeLast(2).map(String::toLong)
                events.filter { it.getAsLong(CalendarContract.Events.DTSTART) <= end && it.getAsLong(CalendarContract.Events.DTEND) >= begin }
            }
            else -> events
        }
        val columns = projection ?: rows.firstOrNull()?.keySet()?.toTypedArray() ?: arrayOf(CalendarContract.Events._ID)
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val event = ContentValues(values).apply { put(CalendarContract.Events._ID, events.size + 1L) }
        events += event
        return ContentUris.withAppendedId(uri, event.getAsLong(CalendarContract.Events._ID))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val event = events.firstOrNull { it.getAsLong(CalendarContract.Events._ID) == ContentUris.parseId(uri) } ?: return 0
        event.putAll(values)
        return 1
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    override fun getType(uri: Uri): String? = null

    companion object {
        /** Registers the provider under the calendar's authority, as a device's calendar app is. */
        fun install() {
            Robolectric.setupContentProvider(HostCalendarProvider::class.java, CalendarContract.AUTHORITY)
        }
    }
}
