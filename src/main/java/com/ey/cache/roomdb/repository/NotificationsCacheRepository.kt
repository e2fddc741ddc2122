package com.ey.cache.roomdb.repository

import com.ey.cache.roomdb.entity.NotificationEntity
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow

interface NotificationsCacheRepository {
	/**
	 * The two list queries return Resource-wrapped flows of the lists. Single-notification calls
	 * are addressed by deliveryId.
	 */
	fun getNotifications(): Resource<Flow<List<NotificationEntity>>>

	fun getNotification(
		deliveryId: String
	): Flow<NotificationEntity?>

	fun saveNotification(notification: NotificationEntity): Flow<Resource<Boolean>>

	fun deleteNotification(deliveryId: String): Flow<Resource<Boolean>>

	fun getUnreadNotifications(): Resource<Flow<List<NotificationEntity>>>

	fun markNotificationRead(deliveryId: String): Flow<Resource<Boolean>>

}
