/*
 * Defines the Room row for one stored notification: its text, timestamp, call-to-action slots,
 * media links, flight details, and read and selection flags.
 */
package com.ey.cache.roomdb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room builds a table keyed on key alone. Every other column is nullable. isSelected is the only
 * var, so it can change on an instance without making a copy.
 */
@Entity
data class NotificationEntity(
    @PrimaryKey
    val key: String,
    val deliveryId: String?,
    val title: String?,
    val body: String?,
    val timeStamp: String?,
    val ctaType: String?,
    val ctaAction: String?,
    val mediaAttachmentUrl: String?,
    val cta1Type: String?,
    val cta1Label: String?,
    val cta1Action: String?,
    val cta2Type: String?,
    val cta2Label: String?,
    val cta2Action: String?,
    val isRead: Boolean?,
    val badge: Int?,
    val sound: String?,
    val category: String?,
    val languageCode: String?,
    val notificationIdentifier: String?,
    val bigText: String?,
    val smallIcon: String?,
    val largeIcon: String?,
    val pageTitle: String?,
    val id: String?,
    val recLoc: String?,
    val carrierCode: String?,
    val flightNo: String?,
    val imageUrl: String?,
    val mediaUrl: String?,
    val ctaLabelText: String?,
    val notificationTag: String?,
    var isSelected: Boolean?
) {
    /**
     * Empty, so it only gives extension members a NotificationEntity prefix.
     */
    companion object
}
