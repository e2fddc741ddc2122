/*
 * Order-stage callback of the DC refresh path, invoked by TripRemoteService.retrieveOrder. On
 * success it converts the order to trips, serializes them as a JSON array and saves them under
 * tripId, leaving TripSaveCallback to finish the worker. Otherwise it resets the cache and
 * completes the worker as failure itself.
 */
package com.dalrotia.mdesmdp.services.periodic;

import androidx.work.ListenableWorker;

import java.util.List;

import json.JsonActions;

import kotlin.Unit;

import model.Trip;

import orders.OrderValue;

import storage.TripOrderParser;
import storage.TripStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class TripOrderCallback extends Lambda implements Function2 {

    final String tripId;
    final FirstTripPeriodicRefreshWorker worker;

    public final void handleOrders(OrderValue orderData, boolean tripFetching) {
        // tripFetching false means the order retrieval failed, so no save is attempted.
        if (tripFetching) {
            List<Trip> trips = TripOrderParser.INSTANCE.toTrips(orderData);
            String tripJson = (JsonActions.toJSONArray(trips, Trip.class)).toString();
            TripStore.INSTANCE.saveTrips(tripId, tripJson, new TripSaveCallback(worker));
            return;
        }
        worker.resetTripCache();

        // The result is stored before countDown so that doWork, once released, reads failure
        // rather than the initial retry.
        worker.results[0] = ListenableWorker.Result.failure();
        worker.latch.countDown();
    }

    @Override
    public Object invoke(Object orderData, Object tripFetching) {
        // The Boolean argument is unboxed, so null throws NullPointerException.
        handleOrders((OrderValue) orderData, (Boolean) tripFetching);
        return Unit.INSTANCE;
    }

    TripOrderCallback(String tripId, FirstTripPeriodicRefreshWorker worker) {
        super(2);
        this.tripId = tripId;
        this.worker = worker;
    }
}
