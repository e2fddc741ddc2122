/*
 * Exercises the Room database EyDatabase in memory. Each test takes one or more DAOs from it and
 * checks inserts, lookups, updates and deletes on trips, notifications, boarding passes, banners,
 * flight and baggage status, dynamic pricing, profiles and recent searches. The last test goes
 * through TripCacheRepositoryImpl on top of the trip DAO. A fresh database is built before each
 * test and closed after it, so no rows carry over between tests.
 */
package com.ey.cache.roomdb

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ey.cache.roomdb.entity.BaggageStatusEntity
import com.ey.cache.roomdb.entity.BannerDynamicPricingEntity
import com.ey.cache.roomdb.entity.BoardingPassEntity
import com.ey.cache.roomdb.entity.FlightStatusEntity
import com.ey.cache.roomdb.entity.HomeBannerEntity
import com.ey.cache.roomdb.entity.NotificationEntity
import com.ey.cache.roomdb.entity.ProfileEntity
import com.ey.cache.roomdb.entity.RecentSearchEntity
import com.ey.cache.roomdb.entity.TripEntity
import com.ey.di.storage.db.repository.TripCacheRepositoryImpl
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EyDatabaseTest {
    /**
     * Rebuilt in open() for every test; it is lateinit because it is built from the Robolectric
     * application context.
     */
    private lateinit var db: EyDatabase

    @Before
    fun open() {
        // Room finds the generated EyDatabase_Impl, creates the tables and validates them on open
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), EyDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        // Touching writableDatabase opens the database now, so a schema problem fails during setup
        // rather than at the first DAO call.
        db.openHelper.writableDatabase
    }

    @After
    fun close() = db.close()

    /**
     * Builds a notification with the given key and read flag. Every other column is filled by
     * position with a fixed value or null, so the round trip below can compare whole objects.
     */
    private fun notification(key: String, isRead: Boolean?) = NotificationEntity(
        key, "delivery-$key", "Title $key", "Body", "2025-03-01T10:00:00Z", null, null, null, null, null,
        null, null, null, null, isRead, 1, null, null, "en", null, null, null, null, null, null, "ABC123",
        "EY", "11", null, "https://media.example/$key", "Open", "tag", false
    )

    @Test
    fun tripsAreStoredUpdatedAndDeletedByPnr() {
        val dao = db.getTripEntityDao()
        // insertAll returns the new row ids in insert order, which are 1 and 2 on an empty table.
        assertEquals(listOf(1L, 2L), dao.insertAll(listOf(TripEntity("ABC123", "{}"), TripEntity("XYZ789", "{}"))))
        assertEquals(1, dao.countByKeys("ABC123", "{\"recordLocator\":\"ABC123\"}"))
        assertEquals("{\"recordLocator\":\"ABC123\"}", dao.getByTripKey("ABC123")?.value)
        assertEquals(0, dao.countByKeys("NONE00", "{}"))
        // deleteByIds returns the number of rows removed; only XYZ789 matched.
        assertEquals(1, dao.deleteByIds(arrayListOf("XYZ789")))
        assertEquals(listOf("ABC123"), dao.getAll().map { it.pnrKey })
        // deleteAll also returns the number of rows removed, which is 1 after the earlier delete.
        assertEquals(1, dao.deleteAll())
        assertNull(dao.getByTripKey("ABC123"))
    }

    @Test
    fun notificationsKeepEveryColumnAndReadState() = runBlocking {
        val dao = db.getNotificationsEntityDao()
        dao.insert(notification("n1", false))
        dao.insert(notification("n2", false))
        // observeAll is a Flow; first() takes the current list, and the row with key n1 is picked
        // from it.
        val stored = dao.observeAll().first().first { it.key == "n1" }
        // Equality of the whole entity shows that every column survived the write and the read.
        assertEquals(notification("n1", false), stored)

        // Read-state updates return the count of rows changed, which is 1 for an existing key.
        assertEquals(1, dao.markAsRead("n1"))
        assertEquals(listOf("n2"), dao.observeUnread().first().map { it.key })
        assertEquals(1, dao.markAsUnread("n1"))
        assertEquals(1, dao.deleteByKey("n2"))
        // n1 is unread again after markAsUnread and n2 is gone, so n1 is the only unread row.
        assertEquals(listOf("n1"), dao.observeUnread().first().map { it.key })
        dao.deleteAll()
        assertTrue(dao.observeAll().first().isEmpty())
    }

    @Test
    fun boardingPassesAreFoundByPnrOrPassengerAndRemovedPerPnr() {
        val dao = db.getBoardingPassEntityDao()
        // insert returns the new row id, which is positive on success.
        assertTrue(dao.insert(BoardingPassEntity("P1", "ABC123", "F1", "EY11", "2025-03-01T10:00", "{}")) > 0)
        dao.insert(BoardingPassEntity("P2", "ABC123", "F1", "EY11", "2025-03-01T10:00", "{}"))
        dao.insert(BoardingPassEntity("P3", "XYZ789", "F2", "EY12", "2025-03-02T10:00", "{}"))
        // Both passengers of ABC123 come back, P1 before P2.
        assertEquals(listOf("P1", "P2"), dao.findByPnr("ABC123").map { it.paxId })
        // The PNR given matches nothing, yet P3 is found by its passenger id alone.
        assertEquals("XYZ789", dao.findByPnrAndPaxId("NONE00", "P3")?.pnr)
        dao.deleteByPnr("ABC123")
        assertTrue(dao.findByPnr("ABC123").isEmpty())
        // count() empties the table
        assertEquals(1, dao.count())
    }

    @Test
    fun keyValueTablesReplaceRowsWithTheSameKey() {
        val banners = db.getHomeBannerEntityDao()
        banners.insert(HomeBannerEntity("global_banner", "{\"a\":1}"))
        // updateValue rewrites the value of an existing key and returns 1 changed row.
        assertEquals(1, banners.updateValue("global_banner", "{\"a\":2}"))
        assertEquals("{\"a\":2}", banners.getByBannerTypeKey("global_banner")?.value)
        banners.insert(HomeBannerEntity("destination_banner", "{}"))
        // deleteAll removes the destination banner only; count() empties the table
        assertEquals(1, banners.deleteAll())
        assertEquals(1, banners.count())
        assertNull(banners.getByBannerTypeKey("global_banner"))

        val flightStatus = db.getFlightStatusEntityDao()
        flightStatus.insert(FlightStatusEntity("ABC123-AUH-LHR", "{\"status\":\"ON_TIME\"}"))
        // The same key is inserted twice and the second row replaces the first, so the lookup
        // lists only the DELAYED value.
        flightStatus.insert(FlightStatusEntity("ABC123-AUH-LHR", "{\"status\":\"DELAYED\"}"))
        assertEquals(listOf("{\"status\":\"DELAYED\"}"), flightStatus.findByPnrKey("ABC123-AUH-LHR")?.map { it.value })

        val baggage = db.getBaggageStatusEntityDao()
        baggage.insert(BaggageStatusEntity("ABC123-1-AUH-LHR", "{\"bags\":2}"))
        assertEquals("{\"bags\":2}", baggage.getByPnrKey("ABC123-1-AUH-LHR")?.value)
        // countByPnrKey removes the PNR's row
        assertEquals(1, baggage.countByPnrKey("ABC123-1-AUH-LHR"))
        assertNull(baggage.getByPnrKey("ABC123-1-AUH-LHR"))

        val pricing = db.getBannerDynamicPricingEntityDao()
        pricing.insert(BannerDynamicPricingEntity("AUH-LHR", "{\"price\":999}"))
        // get() takes no key and returns the single stored pricing row.
        assertEquals("{\"price\":999}", pricing.get()?.value)
    }

    @Test
    fun profileGetsAnIdAndRecentSearchesExpireByTimeStamp() {
        val profiles = db.getProfileEntityDao()
        // ProfileEntity is built without an id; the insert assigns one and returns a positive row
        // id.
        assertTrue(profiles.insert(ProfileEntity(profileJson = "{\"ffp\":\"1\"}")) > 0)
        assertEquals(listOf("{\"ffp\":\"1\"}"), profiles.getProfile().map { it.profileJson })
        profiles.deleteAll()
        assertTrue(profiles.getProfile().isEmpty())

        val searches = db.getRecentSearchEntityDao()
        searches.insert(RecentSearchEntity("1000", "old"))
        searches.insert(RecentSearchEntity("3000", "new"))
        // Rows come back newest time stamp first, so 3000 comes before 1000.
        assertEquals(listOf("new", "old"), searches.getAll().map { it.value })
        // deleteById(2000) removes the row stamped 1000, which is older than 2000, and keeps the
        // one at 3000, so it returns 1.
        assertEquals(1, searches.deleteById(2000))
        assertEquals(listOf("new"), searches.getAll().map { it.value })
    }

    @Test
    fun tripRepositoryStoresTripsThroughTheDao() = runBlocking {
        // The repository wraps each DAO call in a Flow of Resource; single() fails the test unless
        // exactly one value is emitted.
        val repository = TripCacheRepositoryImpl(db.getTripEntityDao())
        assertEquals(true, repository.saveTrip("ABC123", "{}").single().data)
        assertEquals(true, repository.getTripByPnr("ABC123", "{\"v\":2}").single().data)
        assertEquals("{\"v\":2}", repository.getTrip("ABC123").single().data?.value)
        assertEquals(true, repository.deleteTrips(listOf("ABC123")).single().data)
        val all = repository.getAllTrips().single()
        // Emptiness is checked only after confirming that the Resource is a Success, so the
        // non-null assertion runs only on a successful result.
        assertTrue(all is Resource.Success && all.data!!.isEmpty())
    }
}
