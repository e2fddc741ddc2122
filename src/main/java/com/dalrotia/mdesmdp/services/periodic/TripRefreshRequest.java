package com.dalrotia.mdesmdp.services.periodic;

import android.content.Context;

import androidx.work.ListenableWorker;

import api.TripRemoteService;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the token result for the DC flow, then retrieves the trip's order.
 */
final class TripRefreshRequest extends Lambda implements Function2 {

    final Context context;
    final String lastName;
    final String tripId;
    final FirstTripPeriodicRefreshWorker worker;

    public final void handleResponse(String token, String error) {
        // A null token ends the flow here without retrieving the order, and fails the worker.
        if (token!= null) {
            // tripId is passed on as the key under which TripOrderCallback saves the converted
            // trips.
            TripRemoteService.INSTANCE.retrieveOrder(context, lastName, tripId, token, new TripOrderCallback(tripId, worker));
        } else {
            worker.resetTripCache();

            worker.results[0] = ListenableWorker.Result.failure();
            worker.latch.countDown();
        }
    }

    @Override
    public Object invoke(Object token, Object error) {
        handleResponse((String) token, (String) error);
        return Unit.INSTANCE;
    }

    TripRefreshRequest(Context context, String lastName, String tripId, FirstTripPeriodicRefreshWorker worker) {
        super(2);
        this.context = context;
        this.lastName = lastName;
        this.tripId = tripId;
        this.worker = worker;
    }
}
