package com.ixrerex.android.etihad.config

import com.ey.config.EyBuildConfiguration
import com.ixrerex.android.etihad.BuildConfig

class EyBuildConfigurationImpl :
    EyBuildConfiguration {
    // Every String constant of BuildConfig, keyed by its field name
    private val configLazy = lazy {
        // Reflection runs only on the first get; the map is then reused.
        BuildConfig::class.java.declaredFields
            .filter { it.type == String::class.java }
            .associate {
                it.isAccessible = true
                // get(null) reads static fields only; an instance field would throw.
                it.name to it.get(null) as String
            }
    }
    private val config by configLazy

    // Every key read must be a String field of BuildConfig (the interface allows no null).
    override fun get(key: String): String = config.getValue(key)
}
