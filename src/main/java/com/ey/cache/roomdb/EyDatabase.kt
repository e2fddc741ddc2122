/*
 * Defines the app's single Room database of nine cached-entity tables and hands out one shared
 * instance of it. Callers go through getInstance, which builds the database at most once under a
 * lock, and then reach each table through its DAO getter. Because the schema version is bumped
 * without migrations, opening a file written under an older version wipes and recreates every
 * table, so everything here is treated as disposable cache.
 */
package com.ey.cache.roomdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ey.cache.roomdb.dao.BaggageStatusEntityDao
import com.ey.cache.roomdb.dao.BannerDynamicPricingEntityDao
import com.ey.cache.roomdb.dao.BaseStringEntityDao
import com.ey.cache.roomdb.dao.BoardingPassEntityDao
import com.ey.cache.roomdb.dao.FlightStatusEntityDao
import com.ey.cache.roomdb.dao.HomeBannerEntityDao
import com.ey.cache.roomdb.dao.NotificationsEntityDao
import com.ey.cache.roomdb.dao.ProfileEntityDao
import com.ey.cache.roomdb.dao.RecentSearchEntityDao
import com.ey.cache.roomdb.dao.TripEntityDao
import com.ey.cache.roomdb.entity.BaggageStatusEntity
import com.ey.cache.roomdb.entity.BannerDynamicPricingEntity
import com.ey.cache.roomdb.entity.BoardingPassEntity
import com.ey.cache.roomdb.entity.FlightStatusEntity
import com.ey.cache.roomdb.entity.HomeBannerEntity
import com.ey.cache.roomdb.entity.NotificationEntity
import com.ey.cache.roomdb.entity.ProfileEntity
import com.ey.cache.roomdb.entity.RecentSearchEntity
import com.ey.cache.roomdb.entity.TripEntity

/**
 * Version 12 must rise whenever an entity's columns change; exportSchema = false means Room writes
 * no schema JSON file for the build.
 */
@Database(
    entities = [
        TripEntity::class,
        RecentSearchEntity::class,
        NotificationEntity::class,
        ProfileEntity::class,
        BaggageStatusEntity::class,
        FlightStatusEntity::class,
        BoardingPassEntity::class,
        BannerDynamicPricingEntity::class,
        HomeBannerEntity::class
    ],
    version = 12,
    exportSchema = false
)
abstract class EyDatabase : RoomDatabase() {

    /**
     * Room generates the implementations of these getters in its subclass of EyDatabase.
     */
    abstract fun getTripEntityDao(): TripEntityDao
    abstract fun getRecentSearchEntityDao(): RecentSearchEntityDao
    abstract fun getNotificationsEntityDao(): NotificationsEntityDao
    abstract fun getProfileEntityDao(): ProfileEntityDao
    abstract fun getBaggageStatusEntityDao(): BaggageStatusEntityDao
    abstract fun getFlightStatusEntityDao(): FlightStatusEntityDao
    abstract fun getBoardingPassEntityDao(): BoardingPassEntityDao
    abstract fun getBannerDynamicPricingEntityDao(): BannerDynamicPricingEntityDao
    abstract fun getHomeBannerEntityDao(): HomeBannerEntityDao
    abstract fun getBaseStringEntityDao(): BaseStringEntityDao

    companion object {
        // The singleton component builds the database itself and stores it here too.
        @Volatile
        var instance: EyDatabase? = null

        /**
         * Double-checked locking: the fast path skips the lock once instance is set, and the
         * second null check inside synchronized stops two racing threads from each building a
         * database.
         */
        fun getInstance(context: Context): EyDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): EyDatabase {
            // Every caller shares the one database file named eyhomemobile.
            val builder = Room.databaseBuilder(context, EyDatabase::class.java, "eyhomemobile")
            // Recreate DB when version changes
            builder.fallbackToDestructiveMigration()

            // Room opens the underlying file lazily, on the first DAO call, not here.
            return builder.build()
        }
    }
}
