/*
 * Provides a delegated fragment property whose value is dropped when the fragment's view is
 * destroyed. When the fragment is created, it watches the view lifecycle owner and attaches an
 * AutoClearedValueResetObserver to each new one. That observer nulls the shared value, so reads
 * between clearing and the next set throw.
 */
package com.ixrerex.android.etihad.freamwork.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that gets cleared when the fragment's view is destroyed.
 *
 * Accessing this variable while it is cleared throws IllegalStateException.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    internal var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // The fragment itself is the LiveData owner, so a reset observer is added every
                // time a new view is created, and null owners are skipped; callers must set the
                // property again after each view creation before reading it.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(
                        AutoClearedValueResetObserver(this@AutoClearedValue)
                    )
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return value
            ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
