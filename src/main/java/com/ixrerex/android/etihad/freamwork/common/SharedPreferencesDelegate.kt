/*
 * Provides a property delegate that reads and writes one SharedPreferences key, choosing the
 * getter from the runtime type of the default value and the putter from the runtime type of the
 * new value.
 */
package com.ixrerex.android.etihad.freamwork.common

import android.content.SharedPreferences
import androidx.core.content.edit
import org.koin.core.component.KoinComponent
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import kotlin.reflect.KProperty

/**
 *  This class is designed to store and retrieve data from [SharedPreferences]
 *  Supported data types: String, Int, Float, Boolean, Double, Long, LocalDate.
 */
class SharedPreferencesDelegate<T : Any>(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : KoinComponent {

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = sharedPreferences.run {
        // The branch follows the type of defaultValue, so a stored entry is read back correctly
        // only if it was written with the matching type.
        val result: Any? = when (defaultValue) {
            is String -> getString(key, defaultValue)
            is Long -> getLong(key, defaultValue)
            is Boolean -> getBoolean(key, defaultValue)
            is Float -> getFloat(key, defaultValue)
            is Double -> if (contains(key)) {
                // Doubles are stored as their raw bits in a Long, since SharedPreferences has no
                // double type, and fromBits restores the exact value.
                Double.fromBits(getLong(key, 0))
            } else {
                defaultValue
            }

            is Int -> getInt(key, defaultValue)
            is LocalDate -> {
                val formatter = DateTimeFormatter.ISO_LOCAL_DATE
                // Dates are stored as ISO-8601 local-date strings; when the key is absent, the
                // default is formatted and parsed back, so it is returned unchanged.
                LocalDate.parse(getString(key, defaultValue.format(formatter)), formatter)
            }

            else -> throw IllegalArgumentException("Type is not supported!")
        }
        // The cast is unchecked; it matches T because each branch returns a value of the type of
        // defaultValue.
        result as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The androidx edit extension applies the change with apply by default, not commit, so the
        // write is asynchronous.
        sharedPreferences.edit {
            when (value) {
                is String -> putString(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Double -> putLong(key, value.toBits())
                is Int -> putInt(key, value)
                is LocalDate -> putString(key, value.format(DateTimeFormatter.ISO_LOCAL_DATE))
                else -> throw IllegalArgumentException("Type is not supported!")
            }
        }
    }
}
