/*
 * Holds no navigation actions, and its private constructor prevents creating it.
 */
package com.ixrerex.android.etihad.presentation.screens.notifications.manage

class FirstEnterManageNotificationsFragmentDirections private constructor() {
    companion object
}
