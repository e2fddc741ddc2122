package com.dalrotia.mdesmdp.services.periodic;

import androidx.work.ListenableWorker;

import java.util.List;

import json.JsonActions;

import lo.x_2;

import model.Trip;

import orders.OrderValue;

import storage.TripOrderParser;
import storage.TripStore;

import xo.p_2;

import yo.l_2;

/**
 * Handles the order retrieved for the DC flow. It converts the order to trips and saves them, or
 * fails the worker.
 */
final class TripOrderCallback extends l_2 implements p_2 {

    final String tripData;
    final FirstTripPeriodicRefreshWorker worker;

    public final void handleOrders(OrderValue orderData, boolean tripFetching) {
        if (tripFetching) {
            String tripKey = tripData;
            FirstTripPeriodicRefreshWorker owner = worker;
            // Orders are turned into Trip objects and stored as a JSON array. TripSaveCallback
            // then finishes the worker.
            List<Trip> trips = TripOrderParser.INSTANCE.toTrips(orderData);
            String tripJson = (JsonActions.toJSONArray(trips, Trip.class)).toString();
            TripStore.INSTANCE.saveTrips(tripKey, tripJson, new TripSaveCallback(owner));
            return;
        }
        // On failure, clear the cache, then set the result before countDown so doWork returns
        // failure.
        worker.resetTripCache();

        worker.results[0] = ListenableWorker.Result.failure();
        worker.latch.countDown();
    }

    @Override
    public Object j(Object receiver1, Object receiver2) {
        handleOrders((OrderValue) receiver1, (Boolean) receiver2);
        return x_2.a;
    }

    TripOrderCallback(String tripData, FirstTripPeriodicRefreshWorker worker) {
        super(2);
        this.tripData = tripData;
        this.worker = worker;
    }
}
