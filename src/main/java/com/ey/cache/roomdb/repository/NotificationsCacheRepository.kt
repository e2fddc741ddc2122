package com.ey.cache.roomdb.repository

import com.ey.cache.roomdb.entity.NotificationEntity
import com.ey.model.api.Resource

interface NotificationsCacheRepository {
	/**
	 * The two list queries return Resource-wrapped lists. Single-notification calls are addressed
	 * by deliveryId and return untyped results.
	 */
	fun getNotifications(): Resource<List<NotificationEntity>>
	fun getNotification(
		deliveryId: String
	): Any?

	fun saveNotification(notification: NotificationEntity): Any?
	fun deleteNotification(deliveryId: String): Any?

	fun getUnreadNotifications(): Resource<List<NotificationEntity>>
	fun markNotificationRead(deliveryId: String): Any?

}
