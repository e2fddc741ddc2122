/*
 * Shows a first-visit screen offering notification preferences; the screen marks itself as seen
 * and leaves at once for a logged-in user. onViewCreated snapshots the system notification
 * settings: each channel's importance on Android O and later, or the app-wide enabled flag before
 * that. onResume compares the current settings with that snapshot. When the user changes them in
 * the system screen opened by NAVIGATE_TO_SETTINGS and comes back, the difference makes the
 * fragment navigate up. On the first resume after creation the two match, so nothing happens.
 */
package com.ixrerex.android.etihad.presentation.screens.notifications.manage

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.FirstEnterManageNotificationsNavigation
import com.ixrerex.android.etihad.databinding.FragmentFirstEnterManageNotificationsBinding
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FirstEnterManageNotificationsFragment :
    BaseFragment<FirstEnterManageNotificationsViewModel, FragmentFirstEnterManageNotificationsBinding>() {

    companion object {
        const val REQUEST_CODE = 0
    }

    override val viewModel: FirstEnterManageNotificationsViewModel by viewModel()
    override val layoutId: Int = R.layout.fragment_first_enter_manage_notifications

    /**
     * Snapshot used before Android O; it stays null on O and later.
     */
    private var notificationsEnabled : Boolean? = null
    /**
     * Snapshot used on Android O and later, in the order the manager lists the channels.
     */
    private val channelImportances = ArrayList<Int>()

    override fun onResume() {
        super.onResume()

        val manager = NotificationManagerCompat.from(requireContext())

        val settingsChanged = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                // A channel at an index with no recorded importance compares against null and
                // counts as a change, so a newly added channel also closes the screen.
                manager.notificationChannels.withIndex().any { (index, channel) ->
                    channel.importance != channelImportances.getOrNull(index)
                }
            }
            else -> {
                manager.areNotificationsEnabled() != notificationsEnabled
            }
        }
        if (settingsChanged) {
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is cleared before any navigation, so the screen is not offered again even when
        // it is left right away.
        viewModel.appPersistedStorage.showFirstEnterManageNotifications = false
        if (viewModel.appPersistedStorage.loggedIn) {
            findNavController().navigateUp()
        }

        val manager = NotificationManagerCompat.from(requireContext())

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                manager.notificationChannels.forEach {
                    channelImportances.add(it.importance)
                }
            }
            else -> {
                notificationsEnabled = manager.areNotificationsEnabled()
            }
        }

        // getContentIfNotHandled returns null for an event that was already consumed, so the same
        // navigation is not repeated.
        viewModel.directionEvents.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { action ->
                when (action) {
                    FirstEnterManageNotificationsNavigation.NAVIGATE_UP -> {
                        findNavController().navigateUp()
                    }
                    FirstEnterManageNotificationsNavigation.NAVIGATE_TO_SETTINGS -> {
                        // Opens the system notification settings of this app
                        val intent = Intent()
                        // On Android O and later the package name goes under the platform
                        // app-package extra. Older versions read the app_package and app_uid
                        // extras instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
                        } else {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("app_package", requireContext().packageName)
                            intent.putExtra("app_uid", requireContext().applicationInfo.uid)
                        }
                        startActivity(intent)
                    }
                    else -> Unit
                }
            }
        })
    }
}
