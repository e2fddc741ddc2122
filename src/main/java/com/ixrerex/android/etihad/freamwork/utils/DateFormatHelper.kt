/*
 * Wraps a Context; the class declares no members beyond it.
 */
package com.ixrerex.android.etihad.freamwork.utils

import android.content.Context

class DateFormatHelper(val context: Context)
