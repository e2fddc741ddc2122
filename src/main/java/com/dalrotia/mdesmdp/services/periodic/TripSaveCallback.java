package com.dalrotia.mdesmdp.services.periodic;

import androidx.work.ListenableWorker;

import events.TripListEvent;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;

import storage.TripStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Finishes the DC refresh once the converted trips have been saved.
 */
final class TripSaveCallback extends Lambda implements Function2 {
    final FirstTripPeriodicRefreshWorker worker;

    public final void handleSaveResult(boolean success, String tripJson) {
        // On success the saved JSON is parsed again and posted as a TripListEvent. tripJson must
        // be non-null or requireNonNull throws.
        if (success) {
            // If data is successfully parsed, the result is a success

            ArrayList tripList = TripStore.INSTANCE.parseTrips(Objects.requireNonNull(tripJson));
            xa.EventBus.getDefault().post(new TripListEvent(tripList));

            // The result is set before countDown because doWork returns results[0] as soon as the
            // latch opens.
            worker.results[0] = ListenableWorker.Result.success();
            worker.latch.countDown();
        }
        // if there was an error saving the data, the result status is failure and the cache is cleared
        else {
            // A failed save clears the trip cache before the worker is failed.
            worker.resetTripCache();

            // result is failure because of DB error
            pr.AppLogger.info("Error in parsing and/or inserting data into DB");
            worker.results[0] = ListenableWorker.Result.failure();
            worker.latch.countDown();
        }
    }

    @Override
    public Object invoke(Object success, Object tripJson) {
        handleSaveResult(((Boolean) success).booleanValue(), (String) tripJson);
        return Unit.INSTANCE;
    }

    TripSaveCallback(FirstTripPeriodicRefreshWorker worker) {
        super(2);
        this.worker = worker;
    }
}
