/*
 * Checks that NotificationAdapter's long-press menu reports the right notification when its delete
 * entry is tapped. The test lays out a real RecyclerView so that the adapter binds a view holder
 * for row 0. Reflection proxies stand in for the menu: the adapter adds its entry to a ContextMenu
 * proxy, and a MenuItem proxy captures the click listener. The test then runs that listener and
 * checks what the adapter passed to onActionClick.
 */
package com.ixrerex.android.etihad.presentation.screens.notifications

import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.uimodels.NotificationModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The delete entry of a notification's long-press menu hands the fragment that notification's id. */
@RunWith(RobolectricTestRunner::class)
class NotificationAdapterTest {
    @Test
    fun deleteFromTheLongPressMenuPassesTheNotificationsId() {
        val adapter = NotificationAdapter()
        adapter.notifications = arrayListOf(
            NotificationModel(id = "n-1", title = "Gate change", body = "Now gate 12", timestamp = 0L, labelDelete = "Delete")
        )
        val deleted = mutableListOf<Pair<String, Int>>()
        // Records every id and position the adapter reports, so the final check also catches extra
        // or missing calls.
        adapter.onActionClick = { id, position -> deleted += id to position }
        // The app theme wraps the context so that themed attributes in the item layout resolve
        // when rows are inflated.
        val list = RecyclerView(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Etihad))
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // Without an exact measure and layout, no rows are bound and
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // The long-press menu: its one entry's click listener is what a tap on "Delete" runs.
        var onClick: MenuItem.OnMenuItemClickListener? = null
        // Only the listener setter is recorded; every call returns the item itself, so chained
        // setters keep working.
        val item = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MenuItem::class.java)) { self, method, args ->
            if (method.name == "setOnMenuItemClickListener") onClick = args[0] as MenuItem.OnMenuItemClickListener
            self
        } as MenuItem
        // Every add overload returns the one recording item, and all other menu calls return null.
        val menu = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContextMenu::class.java)) { _, method, _ ->
            if (method.name == "add") item else null
        } as ContextMenu
        val holder = list.findViewHolderForAdapterPosition(0) as NotificationAdapter.ViewHolder
        holder.onCreateContextMenu(menu, holder.binding.notificationCard, null)
        // The !! fails the test if the holder registered no click listener on the added entry.
        onClick!!.onMenuItemClick(item)

        // Exactly one deletion, carrying the notification's id and its adapter position 0.
        assertEquals(listOf("n-1" to 0), deleted)
    }
}
