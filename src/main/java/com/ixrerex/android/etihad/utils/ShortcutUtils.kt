/*
 * Publishes three launcher shortcuts that each open MainActivity with a "shortcut_action" extra
 * naming the action. Their labels are looked up in the supplied text map. Each call to
 * setupShortcuts replaces the app's whole dynamic shortcut list, so it can be run again when the
 * texts change.
 */
package com.ixrerex.android.etihad.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import com.ixrerex.android.etihad.MainActivity
import com.ixrerex.android.etihad.R

/**
 * ShortcutManager and ShortcutInfo only exist from API level 25, so callers must check the SDK
 * version before calling into this object.
 */
@RequiresApi(Build.VERSION_CODES.N_MR1)
object ShortcutUtils {

    fun setupShortcuts(context: Context, texts: Map<String, Any?>) {
        // A missing or null entry gives an empty label. A value that is present but not a String
        // makes the cast throw ClassCastException.
        val bookFlightText = texts["quick_action_book_a_flight"] as String? ?: ""
        val addTripText = texts["quick_action_add_trip"] as String? ?: ""
        val profileText = texts["quick_action_profile"] as String? ?: ""

        // getSystemService may return null, which is why the list is applied through a safe call
        // at the end.
        val shortcutManager = context.getSystemService(ShortcutManager::class.java)

        // Book Flight Shortcut
        val bookFlightShortcut = ShortcutInfo.Builder(context, "book_flight")
            .setShortLabel(bookFlightText)
            .setLongLabel(bookFlightText)
            .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_plane))
            .setIntent(Intent(context, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                // The extra value equals the shortcut id, so the three intents differ only in this
                // string.
                putExtra("shortcut_action", "book_flight")
                // NEW_TASK allows the launch from a non-activity context. CLEAR_TOP removes
                // activities above an existing MainActivity instead of stacking another copy.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            .build()

        // Add Trip Shortcut
        val addTripShortcut = ShortcutInfo.Builder(context, "add_trip")
            .setShortLabel(addTripText)
            .setLongLabel(addTripText)
            .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_add))
            .setIntent(Intent(context, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                putExtra("shortcut_action", "add_trip")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            .build()

        // Profile Shortcut
        val profileShortcut = ShortcutInfo.Builder(context, "profile")
            .setShortLabel(profileText)
            .setLongLabel(profileText)
            .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_person))
            .setIntent(Intent(context, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                putExtra("shortcut_action", "profile")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            .build()

        // Apply shortcuts
        shortcutManager?.dynamicShortcuts = listOf(bookFlightShortcut, addTripShortcut, profileShortcut)
    }
}
