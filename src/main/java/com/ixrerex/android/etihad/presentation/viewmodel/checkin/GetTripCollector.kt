/*
 * Collects Resource emissions of a nullable TripEntity and hands each one to handleResource. When
 * both the entity and its stored JSON value are present, handleResource parses that JSON with
 * TripConverter; other emissions do nothing.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.cache.roomdb.entity.converter.TripConverter
import kotlinx.coroutines.flow.FlowCollector

private class GetTripCollector : FlowCollector<com.ey.model.api.Resource<com.ey.cache.roomdb.entity.TripEntity?>> {
    suspend fun handleResource(result: com.ey.model.api.Resource<com.ey.cache.roomdb.entity.TripEntity?>) {
        val entity = result.data
        if (entity != null) {
            val json = entity.value
            if (json != null) {
                TripConverter().parseTrip(json)
            }
        }
    }

    /**
     * Every collected value goes through handleResource, so a null data field or a null JSON value
     * makes the emission a no-op.
     */
    override suspend fun emit(value: com.ey.model.api.Resource<com.ey.cache.roomdb.entity.TripEntity?>) {
        handleResource(value)
    }
}
