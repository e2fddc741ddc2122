package com.dalrotia.mdesmdp.services.periodic;

import events.TripListEvent;

import java.util.ArrayList;
import java.util.Objects;

import lo.x_2;

import storage.TripStore;

import xo.p_2;

import yo.l_2;

/**
 * Callback passed to the trip store that posts the resulting trip list
 */
final class TripListPostCallback extends l_2 implements p_2 {
    /**
     * Holds no state, so clearTripCache reuses this single instance.
     */
    public static final TripListPostCallback INSTANCE = new TripListPostCallback();

    public final void handleTripList(boolean tripFetching, String tripJson) {
        // The list is posted only when the flag is true. tripJson must then be non-null, or
        // requireNonNull throws.
        if (tripFetching) {
            ArrayList tripList = TripStore.parseTrips$default(TripStore.INSTANCE, Objects.requireNonNull(tripJson), false, false, 6, null);
            xa.a_2.a().c(new TripListEvent(tripList));
        }
    }

    @Override
    public Object j(Object receiver1, Object receiver2) {
        handleTripList(((Boolean) receiver1).booleanValue(), (String) receiver2);
        return x_2.a;
    }

    TripListPostCallback() {
        super(2);
    }
}
