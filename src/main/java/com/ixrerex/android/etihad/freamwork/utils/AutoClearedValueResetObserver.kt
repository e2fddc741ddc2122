/*
 * Clears the held value of its AutoClearedValue when the observed lifecycle reaches onDestroy.
 */
package com.ixrerex.android.etihad.freamwork.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AutoClearedValueResetObserver<T:Any>(val value: AutoClearedValue<T>):DefaultLifecycleObserver{
    override fun onDestroy(owner: LifecycleOwner) {
        value.value = null
    }
}
