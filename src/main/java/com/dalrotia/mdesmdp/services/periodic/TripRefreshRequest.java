package com.dalrotia.mdesmdp.services.periodic;

import android.content.Context;

import api.TripRemoteService;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the token result for the DC flow, then retrieves the trip's order.
 */
final class TripRefreshRequest extends Lambda implements Function2 {

    final Context context;
    final String tripId;
    final String tripData;
    final FirstTripPeriodicRefreshWorker worker;

    public final void handleResponse(String name, String error) {
        // A null name ends the flow here without retrieving the order.
        if (name!= null) {
            // tripData is passed on as the key under which TripOrderCallback saves the converted
            // trips.
            TripRemoteService.INSTANCE.retrieveOrder(context, tripId, tripData, name, new TripOrderCallback(tripData, worker));
        }
    }

    @Override
    public Object invoke(Object name, Object error) {
        handleResponse((String) name, (String) error);
        return Unit.INSTANCE;
    }

    TripRefreshRequest(Context context, String tripId, String tripData, FirstTripPeriodicRefreshWorker worker) {
        super(2);
        this.context = context;
        this.tripId = tripId;
        this.tripData = tripData;
        this.worker = worker;
    }
}
