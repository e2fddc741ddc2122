/*
 * Describes one notification, where only title, body and timestamp are required; the id defaults
 * to a random UUID string, and labelDelete and date can be changed after construction.
 */
package com.ixrerex.android.etihad.data.uimodels

import java.util.UUID

data class NotificationModel (
    val id: String = UUID.randomUUID().toString(),
    val isNew: Boolean = true,
    val title: String,
    val body: String,
    val category: String? = null,
    val pnr: String? = null,
    val pnrId:  String? = null,
    val flightId: String? = null,
    val timestamp: Long,
    val url: String? = null,
    var labelDelete: String = "",
    var date: String = ""
)
