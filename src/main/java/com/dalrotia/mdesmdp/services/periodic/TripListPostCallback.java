/*
 * Shared callback for TripStore.updateTripList. When its boolean argument is true it parses the
 * returned JSON and posts the trips as a TripListEvent, and otherwise it does nothing. INSTANCE is
 * the single copy used by the worker's cache reset.
 */
package com.dalrotia.mdesmdp.services.periodic;

import events.TripListEvent;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;

import storage.TripStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Callback passed to the trip store that posts the resulting trip list
 */
final class TripListPostCallback extends Lambda implements Function2 {
    public static final TripListPostCallback INSTANCE = new TripListPostCallback();

    public final void handleTripList(boolean tripFetching, String tripJson) {
        if (tripFetching) {
            // requireNonNull throws NullPointerException if the flag is true but the JSON is null.
            ArrayList tripList = TripStore.INSTANCE.parseTrips(Objects.requireNonNull(tripJson));
            xa.EventBus.getDefault().post(new TripListEvent(tripList));
        }
    }

    @Override
    public Object invoke(Object tripFetching, Object tripJson) {
        // The flag is unboxed, so a null Boolean argument throws NullPointerException.
        handleTripList(((Boolean) tripFetching).booleanValue(), (String) tripJson);
        return Unit.INSTANCE;
    }

    TripListPostCallback() {
        super(2);
    }
}
