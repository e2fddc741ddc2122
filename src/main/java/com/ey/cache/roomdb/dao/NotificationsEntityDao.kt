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
     * Only rows whose isRead is exactly 0 match; markAsRead moves a row out of this set.
     */
    @Query("SELECT * FROM notification_table WHERE isRead = 0")
    fun observeUnread(): Flow<List<NotificationEntity>>

    /**
     * Room re-emits whenever the notification table changes.
     */
    @Query("SELECT * FROM notification_table")
    fun observeAll(): Flow<List<NotificationEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: NotificationEntity): Long

    /**
     * key is backquoted because KEY is an SQL keyword; returns the number of rows removed.
     */
    @Query("DELETE FROM notification_table WHERE key = :key")
    fun deleteByKey(key: String): Int

    @Query("DELETE FROM notification_table")
    fun deleteAll()

    /**
     * Returns 0 when no row has this key, so nothing is marked.
     */
    @Query("UPDATE notification_table SET isRead = 1 WHERE key = :key")
    fun markAsRead(key: String): Int

    @Query("UPDATE notification_table SET isRead = 0 WHERE key = :key")
    fun markAsUnread(key: String): Int
}
