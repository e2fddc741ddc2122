/*
 * Reads and writes itinerary records in the default Realm, converting between the network
 * Itinerary model and ItineraryEntity through the mapper functions. Each public method opens its
 * own Realm instance and closes it through use. Each write runs one of the nested
 * Realm.Transaction classes inside executeTransaction, so a write is committed whole or not at
 * all.
 */
package com.ixrerex.android.etihad.data.storage

import androidx.annotation.WorkerThread
import com.ixrerex.android.etihad.data.entity.ItineraryEntity
import com.ixrerex.android.etihad.data.mapper.toItinerary
import com.ixrerex.android.etihad.data.mapper.toItineraryEntity
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import io.realm.Realm

class ItineraryStorage {

    /**
     * Mapping runs inside use because the entities are live Realm objects that can only be read
     * while the instance is open. Entities whose toItinerary yields null are left out, so three
     * stored rows with one unmappable give a two-element list.
     */
    @WorkerThread
    fun getItineraries(): List<Itinerary>? = Realm.getDefaultInstance().use { realm ->
        realm.where(ItineraryEntity::class.java)
            .findAll().fold(mutableListOf<Itinerary>()) { list, entity ->
                entity.toItinerary()?.also { list.add(it) }
                list
            }
    }

    @WorkerThread
    fun insertOrUpdate(itinerary: Itinerary) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction(ItineraryStorage.InsertOrUpdateTransaction(itinerary))
    }

    /**
     * Replaces the stored itineraries with the given ones; an empty list clears them.
     */
    @WorkerThread
    fun insertOrUpdate(itineraries: List<Itinerary>) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction(ItinerariesTransaction(itineraries))
    }

    @WorkerThread
    fun delete(itemId: String) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction(DeleteTransaction(itemId))
    }

    /**
     * Upserts one itinerary: copyToRealmOrUpdate replaces a stored row with the same primary key
     * instead of adding a duplicate.
     */
    class InsertOrUpdateTransaction(private val itinerary: Itinerary) : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.copyToRealmOrUpdate(itinerary.toItineraryEntity())
        }
    }

    /**
     * Delete and insert run in one transaction, so readers never see the table emptied before the
     * new rows arrive.
     */
    class ItinerariesTransaction(private val itineraries: List<Itinerary>) : Realm.Transaction {
        override fun execute(realm: Realm) {
            // An empty list only clears the stored rows, so keep this check when
            // changing the mapping below.
            realm.delete(ItineraryEntity::class.java)
            if (itineraries.isNotEmpty()) realm.copyToRealmOrUpdate(itineraries.map { it.toItineraryEntity() })
        }
    }

    /**
     * An id with no matching row makes findFirst return null, so nothing is deleted.
     */
    class DeleteTransaction(private val itemId: String) : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.where(ItineraryEntity::class.java)
                .equalTo("id", itemId)
                .findFirst()?.deleteFromRealm()
        }
    }
}
