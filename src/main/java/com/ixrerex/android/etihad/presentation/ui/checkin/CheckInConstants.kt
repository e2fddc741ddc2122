/*
 * Declares an empty class with no members or constants.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin

class CheckInConstants
