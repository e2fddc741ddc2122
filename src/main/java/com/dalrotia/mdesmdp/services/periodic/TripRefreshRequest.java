package com.dalrotia.mdesmdp.services.periodic;

import android.content.Context;

import api.TripRemoteService;

import lo.x_2;

import xo.p_2;

import yo.l_2;

/**
 * Handles the token result for the DC flow, then retrieves the trip's order.
 */
final class TripRefreshRequest extends l_2 implements p_2 {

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
    public Object j(Object receiver1, Object receiver2) {
        handleResponse((String) receiver1, (String) receiver2);
        return x_2.a;
    }

    TripRefreshRequest(Context context, String tripId, String tripData, FirstTripPeriodicRefreshWorker worker) {
        super(2);
        this.context = context;
        this.tripId = tripId;
        this.tripData = tripData;
        this.worker = worker;
    }
}
