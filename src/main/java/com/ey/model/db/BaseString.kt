/*
 * Holds a nullable key and value pair; either may be null.
 */
package com.ey.model.db

data class BaseString(
    val cacheKey: String?,
    val cacheValue: String?
)
