/*
 * Holds a list of Data entries together with an integer version number.
 */
package com.ixrerex.android.etihad.data.urlDataModels.config

data class Common(
    val data: List<Data>, val version: Int
)
