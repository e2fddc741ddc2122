package com.ey.di.storage.db.repository

import com.ey.cache.roomdb.dao.NotificationsEntityDao
import com.ey.cache.roomdb.entity.NotificationEntity
import com.ey.cache.roomdb.repository.NotificationsCacheRepository
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The notification inbox kept in the database. The list getters hand out Room flows that emit
 * again on every change of the table; the single-notification calls are cold flows that run their
 * DAO call on each collection and emit one Resource. A notification is addressed by its key, the
 * delivery id of the push message.
 */
class NotificationsCacheRepositoryImpl(
    private val dao: NotificationsEntityDao
) : NotificationsCacheRepository {

    override fun getNotifications(): Resource<Flow<List<NotificationEntity>>> =
        try {
            Resource.Success(dao.observeAll())
        } catch (e: Exception) {
            Resource.Error(e.toString())
        }

    override fun getUnreadNotifications(): Resource<Flow<List<NotificationEntity>>> =
        try {
            Resource.Success(dao.observeUnread())
        } catch (e: Exception) {
            Resource.Error(e.toString())
        }

    override fun getNotification(deliveryId: String): Flow<NotificationEntity?> =
        dao.observeAll().map { list -> list.firstOrNull { it.key == deliveryId } }

    override fun saveNotification(notification: NotificationEntity): Flow<Resource<Boolean>> = flow {
        try {
            emit(Resource.Success(dao.insert(notification) > 0))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }

    override fun deleteNotification(deliveryId: String): Flow<Resource<Boolean>> = flow {
        try {
            emit(Resource.Success(dao.deleteByKey(deliveryId) > 0))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }

    override fun markNotificationRead(deliveryId: String): Flow<Resource<Boolean>> = flow {
        try {
            emit(Resource.Success(dao.markAsRead(deliveryId) > 0))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }
}
