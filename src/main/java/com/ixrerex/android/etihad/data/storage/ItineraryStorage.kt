package com.ixrerex.android.etihad.data.storage

import androidx.annotation.WorkerThread
import com.ixrerex.android.etihad.data.entity.ItineraryEntity
import com.ixrerex.android.etihad.data.mapper.toItinerary
import com.ixrerex.android.etihad.data.mapper.toItineraryEntity
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import io.realm.Realm
import io.realm.RealmQuery

class ItineraryStorage {

    @WorkerThread
    fun getItineraries(): List<Itinerary>? = Realm.getDefaultInstance().use { realm ->
        realm.A()
        realm.f()
        // Entities whose toItinerary() returns null are skipped, so the result can hold fewer
        // items than there are stored rows.
        RealmQuery(realm, ItineraryEntity::class.java)
            .d().fold(mutableListOf<Itinerary>()) { list, entity ->
                entity.toItinerary()?.also { list.add(it) }
                list
            }
    }

    @WorkerThread
    fun insertOrUpdate(itinerary: Itinerary) = Realm.getDefaultInstance().use { realm ->
        realm.A()
        realm.F(ItineraryStorage.InsertOrUpdateTransaction(itinerary))
    }

    class InsertOrUpdateTransaction(private val itinerary: Itinerary) : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.R(itinerary.toItineraryEntity())
        }
    }

    class ItinerariesTransaction(private val itineraries: List<Itinerary>) : Realm.Transaction {
        override fun execute(realm: Realm) {
            // An empty list goes to a different call than a non-empty one, so keep this check when
            // changing the mapping below.
            if (itineraries.isEmpty()) realm.D(ItineraryEntity::class.java)
            else realm.W(itineraries.map { it.toItineraryEntity() })
        }
    }

    class DeleteTransaction(private val itemId: String) : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.f()
            // If no entity has this id, nothing is deleted and no error is raised.
            RealmQuery(realm, ItineraryEntity::class.java)
                .c("id", itemId)
                .e()?.deleteFromRealm()
        }
    }
}
