package com.ixrerex.android.etihad.data.urlDataModels.config

/**
 * One entry of the common configuration: a key and its JSON value (string, number, boolean or
 * list), read by key.
 */
data class Data(
    val key: String,
    val value: Any?
)
