package com.ixrerex.android.etihad.freamwork.utils

import androidx.fragment.app.Fragment

/**
 * Creates an [AutoClearedValue] associated with this fragment.
 */
fun <T : Any> Fragment.autoClearedValue() = AutoClearedValue<T>(this)
