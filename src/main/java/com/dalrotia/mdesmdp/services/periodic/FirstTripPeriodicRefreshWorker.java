/*
 * WorkManager worker that refreshes the first stored trip. doWork cancels any pending
 * TRIP_REFRESH_REQ request, reads the cached trip list, then blocks on a one-count latch until a
 * callback stores a Result in results[0] and counts down. The first trip's id and last name drive
 * the refresh along one of two paths. The DC flow goes through TripRefreshRequest,
 * TripOrderCallback and TripSaveCallback. Otherwise a form POST is sent through NetworkClient with
 * this worker as listener. results and latch are package-visible so those separate callback
 * classes can finish the work, and every ending path must count down or doWork waits indefinitely.
 */
package com.dalrotia.mdesmdp.services.periodic;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import api.RequestParamsFactory;

import cache.CardSaver;

import checks.PackageChecker;

import config.AppConfig;

import events.TripListEvent;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import localization.LocalizedStrings;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import model.Trip;

import network.NetworkClient;
import network.NetworkClient.RequestKey;
import network.RequestRegistry;
import network.ResponseListener;

import storage.TripStore;

import tasks.TaskDispatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FirstTripPeriodicRefreshWorker extends Worker implements ResponseListener {
    /**
     * One-element array so inner and sibling callback classes can replace the result; it starts as
     * retry and is overwritten by whichever path finishes.
     */
    final Result[] results = {Result.retry()};
    private String tripData;
    /**
     * Count of one: the first countDown releases doWork, and later calls have no effect.
     */
    CountDownLatch latch = new CountDownLatch(1);
    /**
     * Set from the first trip in TripListLoadCallback before any request is sent; onRequestSuccess
     * saves only when it is non-null.
     */
    private String tripId;

    public final void setTripData(String tripData) {
        this.tripData = tripData;
    }

    /**
     * Public entry to the private cache reset, used by TripOrderCallback, TripRefreshRequest and
     * TripSaveCallback.
     */
    public final void resetTripCache() {
        clearTripCache();
    }

    private final void finishAlreadyRefreshing() {
        pr.AppLogger.info("The first trip is already refreshing, no need to fire periodic update");
        results[0] = Result.failure();
        latch.countDown();
    }

    private final void finishNoTrips() {
        pr.AppLogger.info("No trips to retrieve data for");
        results[0] = Result.failure();
        latch.countDown();
    }

    private final void requestTripRefresh(Context context, String id, String lastName) {
        NetworkClient.Companion networkClient = NetworkClient.Companion;
        Map<String, Object> requestParams = RequestParamsFactory.create(context, id, lastName, networkClient.getRequestSettings());
        Object url = requestParams.get("REQ_URL");
        if (url == null) {
            pr.AppLogger.info("REQ_URL not found for refresh trip call");
            url = Unit.INSTANCE;
        }
        pr.AppLogger.info(url.toString());
        // requireNonNull throws NullPointerException if REQ_URL or REQ_PARAMS is absent, even
        // though a missing URL was only logged above.
        Map<RequestKey, Object> request = MapsKt.mapOf(new Pair[]{new Pair<>(RequestKey.TYPE, "FORM"), new Pair<>(RequestKey.METHOD, "POST"), new Pair<>(RequestKey.URL, Objects.requireNonNull(requestParams.get("REQ_URL"))), new Pair<>(RequestKey.POST_PARAM, Objects.requireNonNull(requestParams.get("REQ_PARAMS"))), new Pair<>(RequestKey.REQ_TAG, "TRIP_REFRESH_REQ")});
        // The reply arrives in onRequestSuccess or onRequestError, which complete the latch.
        networkClient.send(request, this);
    }

    private final void refreshDcTrip(Context context, String lastName, String id) {
        TaskDispatcher.INSTANCE.requestToken(new TripRefreshRequest(context, lastName, id, this));
    }

    private final void startTripRefresh(Context context, String id, String lastName) {
        // The cache is reset before either flow starts, and TripListPostCallback posts the list
        // that updateTripList returns.
        clearTripCache();
        // Upper-casing lets a config value of "dc" or "Dc" select the DC flow.
        String refreshFlow = LocalizedStrings.INSTANCE.getConfigValue("tripRefreshFlow").toUpperCase();
        if ("DC".equals(refreshFlow)) {
            refreshDcTrip(context, lastName, id);
        } else if (Objects.equals(context.getPackageName(), AppConfig.getMainPackageName())) {
            PackageChecker packageChecker = PackageChecker.INSTANCE;
            String packageName = context.getPackageName();
            if (packageName == null) {
                packageName = "com.example.app";
            }
            // The package check runs only when the app is the main package; PackageCheckCallback
            // then sends the request whatever the check returns.
            packageChecker.check(packageName, new PackageCheckCallback(context, id, lastName));
        } else {
            requestTripRefresh(context, id, lastName);
        }
    }

    @Override
    public Result doWork() {
        pr.AppLogger.info("Resuming Periodic Work With id " + getId());
        // Drops any in-flight refresh with the same tag so an older reply cannot complete this
        // run.
        RequestRegistry.INSTANCE.cancel("TRIP_REFRESH_REQ");
        CardSaver.INSTANCE.read("DB_TRIPLIST", new TripListLoadCallback());
        try {
            // Blocks the worker's background thread until a callback records the outcome.
            this.latch.await();
            pr.AppLogger.info("Count Down Latch Network completed");
            return this.results[0];
        } catch (InterruptedException e) {
            pr.AppLogger.error(e);
            return Result.failure();
        }
    }

    private final void clearTripCache() {
        TripStore.INSTANCE.updateTripList(true, TripListPostCallback.INSTANCE);
    }

    @Override
    public void onRequestError(String reqTag, String error, Map<RequestKey, ? extends Object> originalRequest) {
        // The result is failure
        resetTripCache();
        results[0] = Result.failure();

        latch.countDown();
    }

    @Override
    public void onRequestSuccess(String reqTag, String data, Map<RequestKey, ? extends Object> originalRequest) {
        String id = this.tripId;
        if (id != null) {
            TripStore.INSTANCE.saveTrips(id, data, new FirstTripRefreshResponse());
        }
    }

    /* Inner classes */
    final class FirstTripRefreshResponse extends Lambda implements Function2 {
        /**
         * insert is the save result from TripStore.saveTrips; true posts the parsed list and
         * succeeds, false resets the cache and fails.
         */
        public final void handleParsedTrips(boolean insert, String value) {
            if (insert) {
                ArrayList tripList = TripStore.INSTANCE.parseTrips(Objects.requireNonNull(value));
                xa.EventBus.getDefault().post(new TripListEvent(tripList));

                // result is success
                results[0] = Result.success();
                latch.countDown();
            }
            // if there was an error saving the data, the result status is failure and the cache is cleared
            else {
                resetTripCache();

                // result is failure because of DB error
                pr.AppLogger.info("Error in parsing and/or inserting data into DB");
                results[0] = Result.failure();
                latch.countDown();
            }
        }
        @Override
        public Object invoke(Object insert, Object value) {
            handleParsedTrips(((Boolean) insert).booleanValue(), (String) value);
            return Unit.INSTANCE;
        }

        FirstTripRefreshResponse() {
            super(2);
        }
    }

    final class TripListLoadCallback extends Lambda implements Function1 {
        public final void handleTripData(final String tripListJson) {
            setTripData(tripListJson);

            // A null or empty cached list ends the run as failure without any network call.
            if (tripData == null || tripData.length() == 0) {
                finishNoTrips();
            } else {
                ArrayList tripList = TripStore.INSTANCE.parseTrips(tripData);
                if (!tripList.isEmpty()) {
                    // Only the first trip is refreshed, and its id is kept even before it is
                    // checked for emptiness.
                    Trip trip = (Trip) tripList.get(0);
                    tripId = trip.getId();
                    String currentId = trip.getId();
                    // Both id and last name must be non-empty; otherwise the run ends through
                    // finishNoTrips.
                    if (currentId != null && currentId.length() != 0) {
                        String currentLastName = trip.getLastName();
                        if (currentLastName != null && currentLastName.length() != 0) {
                            // A trip already marked refreshing fails the run so two refreshes do
                            // not overlap.
                            if (trip.isRefreshing()) {
                                finishAlreadyRefreshing();
                                return;
                            }
                            Context applicationContext = getApplicationContext();
                            String id = Objects.requireNonNull(trip.getId());
                            String lastName = Objects.requireNonNull(trip.getLastName());
                            startTripRefresh(applicationContext, id, lastName);
                            return;
                        }
                    }
                    finishNoTrips();
                } else {
                    finishNoTrips();
                }
            }
        }

        @Override
        public Object invoke(Object tripListJson) {
            handleTripData((String) tripListJson);
            return Unit.INSTANCE;
        }

        TripListLoadCallback() {
            super(1);
        }
    }

    final class PackageCheckCallback extends Lambda implements Function1 {
        private final Context context;
        private final String id;
        private final String lastName;

        /**
         * The checked flag is ignored; the request is always sent.
         */
        public final void handlePackageChecked(boolean checked) {
            requestTripRefresh(context, id, lastName);
        }

        @Override
        public Object invoke(Object checked) {
            handlePackageChecked((Boolean) checked);
            return Unit.INSTANCE;
        }

        PackageCheckCallback(Context context, String id, String lastName) {
            super(1);
            this.context = context;
            this.id = id;
            this.lastName = lastName;
        }
    }

    /* FirstTripPeriodicRefreshWorker constructor
     *-@param context The application [Context]
     *-@param workerParams Parameters to setup the internal state of this worker
     */
    public FirstTripPeriodicRefreshWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }
}
