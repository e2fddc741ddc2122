/*
 * Plain holder pairing an image Int, text, action URL and type.
 */
package com.ixrerex.android.etihad.data.network.plusgrade

data class UpgradeData(
    val image: Int,
    val text: String,
    val actionUrl: String,
    val type: UpgradeDataTypes
)
