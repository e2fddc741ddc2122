package com.ey.cache.roomdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ey.cache.roomdb.entity.NotificationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationsEntityDao {

    /**
     * Only rows whose status is exactly 'unread' match, newest id first; markAsRead moves a row
     * out of this set.
     */
    @Query("""
    SELECT *
    FROM notifications
    WHERE status = 'unread'
    order by id DESC
    LIMIT 4
""")
    fun observeUnread(): Flow<NotificationEntity?>

    /**
     * Room re-emits whenever the notifications table changes.
     */
    @Query("SELECT * FROM notifications order by id DESC")
    fun observeAll(): Flow<NotificationEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: NotificationEntity): Long

    /**
     * key is backquoted because KEY is an SQL keyword; returns the number of rows removed.
     */
    @Query("DELETE FROM notifications WHERE `key` = :key")
    fun deleteByKey(key: String): Int

    @Query("DELETE FROM notifications")
    fun deleteAll()

    @Query("SELECT COUNT(*) FROM notifications WHERE `key` = :key")
    fun countByKey(key: String): Int

    /**
     * Returns 0 when no row has this key, so nothing is marked.
     */
    @Query("UPDATE notifications SET status = 'read' WHERE `key` = :key")
    fun markAsRead(key: String): Int
}
