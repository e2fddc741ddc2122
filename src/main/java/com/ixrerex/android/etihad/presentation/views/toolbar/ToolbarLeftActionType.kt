/*
 * Left toolbar action kinds; NONE hides the action and clears its icon.
 */
package com.ixrerex.android.etihad.presentation.views.toolbar

enum class ToolbarLeftActionType {
    NONE, MENU, BACK, CLOSE
}
