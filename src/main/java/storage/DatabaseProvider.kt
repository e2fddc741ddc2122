package storage

import com.dalrotia.mdp.androidCommon.mdpstorage.NotificationDatabase

/** The notification database, once the Application has opened it. */
object DatabaseProvider {
    @Volatile
    var database: NotificationDatabase? = null
        private set

    fun setDatabase(db: NotificationDatabase) {
        database = db
    }
}
