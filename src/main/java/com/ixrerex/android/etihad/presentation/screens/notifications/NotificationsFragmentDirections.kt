/*
 * Private constructor and empty companion: offers no instances or navigation actions.
 */
package com.ixrerex.android.etihad.presentation.screens.notifications

class NotificationsFragmentDirections private constructor() {
  companion object {
  }
}
