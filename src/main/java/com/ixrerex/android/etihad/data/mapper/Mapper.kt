/*
 * Converts network models to database entities and back by storing the whole model as Moshi JSON
 * in the entity's rawJson field. Each function fetches the Moshi instance from the Koin global
 * container when it is called, so Koin must be started before any call. Failures are logged with
 * Timber and become a null rawJson or a null result instead of an exception.
 */
package com.ixrerex.android.etihad.data.mapper

import com.ixrerex.android.etihad.data.entity.ItineraryEntity
import com.ixrerex.android.etihad.data.entity.LoyaltyProfileEntity
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.network.openapimodels.LoyaltyProfile
import com.squareup.moshi.Moshi
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * Only id is copied as a field; every other value survives only inside rawJson.
 */
fun Itinerary.toItineraryEntity(): ItineraryEntity {
    return ItineraryEntity().apply {
        id = this@toItineraryEntity.id
        try {
            // GlobalContext.get() throws if Koin has not been started; the catch below turns that
            // into a null rawJson.
            val moshi = GlobalContext.get().get<Moshi>()
            val adapter = moshi.adapter(Itinerary::class.java)
            rawJson = adapter.toJson(this@toItineraryEntity)
        } catch (e: Exception) {
            Timber.d(e)
            rawJson = null
        }
    }
}

/**
 * Returns null when rawJson is null, when parsing throws, or when the stored JSON is the literal
 * null.
 */
fun ItineraryEntity.toItinerary(): Itinerary? {
    var itinerary: Itinerary? = null
    this.rawJson?.let {
        try {
            val moshi = GlobalContext.get().get<Moshi>()
            val adapter = moshi.adapter(Itinerary::class.java)
            itinerary = adapter.fromJson(it)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
    return itinerary
}

/**
 * Works like toItinerary but for loyalty profiles, with the same three null outcomes.
 */
fun LoyaltyProfileEntity.toLoyaltyProfile(): LoyaltyProfile? {
    var loyaltyProfile: LoyaltyProfile? = null
    this.rawJson?.let {
        try {
            val moshi = GlobalContext.get().get<Moshi>()
            val adapter = moshi.adapter(LoyaltyProfile::class.java)
            loyaltyProfile = adapter.fromJson(it)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
    return loyaltyProfile
}
