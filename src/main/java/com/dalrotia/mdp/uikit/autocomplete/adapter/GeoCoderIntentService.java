/*
 * Reverse-geocodes a Location into a country code on a JobIntentService work queue and hands the
 * result to listeners through a static PublishSubject. Callers subscribe to the subject from the
 * companion's getCountryCodeResult, then call enqueueLocation, which builds an intent with the
 * decode action and the location extra. onHandleWork looks up one address and emits its country
 * code, or an empty string when no address is found or the lookup throws. Before emitting, it
 * swaps in a fresh subject, so each subject delivers one value and then completes.
 */
package com.dalrotia.mdp.uikit.autocomplete.adapter;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import androidx.core.app.JobIntentService;

import java.util.List;

import io.reactivex.subjects.PublishSubject;

import pr.AppLogger;

/**
 * Class to get the country code name from Geo Location
 */
public final class GeoCoderIntentService extends JobIntentService {

    public static final GeoCoderIntentService.Companion Companion = new Companion();
    private static final String EXTRA_LOCATION;
    private static final String ACTION_DECODE;
    private static final int JOB_ID;
    /**
     * Shared by every enqueued job; it is replaced after each decode, so later results need a
     * fresh call to the getter.
     */
    private static PublishSubject<String> countryCodeSubject;

    public static final String getAction() {
        return GeoCoderIntentService.ACTION_DECODE;
    }

    public static final PublishSubject getCountryCodeSubject() {
        return GeoCoderIntentService.countryCodeSubject;
    }

    public static final int getJobId() {
        return GeoCoderIntentService.JOB_ID;
    }

    public static final String getExtraLocationKey() {
        return GeoCoderIntentService.EXTRA_LOCATION;
    }

    @Override
    protected void onHandleWork(Intent intent) {
        String action = intent.getAction();
        // Intents with any other action are ignored without emitting.
        if (GeoCoderIntentService.ACTION_DECODE.equals(action)) {
            AppLogger.debug("Trying to get country code from location");
            Location location = (Location)intent.getParcelableExtra(EXTRA_LOCATION);
            Geocoder geocoder = new Geocoder(this.getApplicationContext());
            // A null location emits nothing and leaves the current subject open.
            if (location != null) {
                String countryCode = null;

                try {
                    // A max result count of 1 limits the lookup to the closest address, which is
                    // the only one read.
                    List addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && addresses.size() > 0) {
                        countryCode = ((Address)addresses.get(0)).getCountryCode();


                    }else{
                        // No address at all yields an empty code, the same value emitted on
                        // failure.
                        countryCode = "";
                    }
                } catch (Exception e) {
                    AppLogger.error(e.toString());
                }

                // A thrown lookup leaves countryCode null, so subscribers see "" instead of an
                // error.
                String countryCodeResult = countryCode != null ? countryCode : "";
                PublishSubject<String> resultSubject = countryCodeSubject;
                // The replacement is installed before onNext and onComplete, so a subscriber that
                // re-fetches the subject from within those callbacks gets the new, still-open
                // subject.
                countryCodeSubject = PublishSubject.create();
                resultSubject.onNext(countryCodeResult);
                resultSubject.onComplete();
            }

        }
    }

    static {
        EXTRA_LOCATION = "LOCATION_TO_DECODE";
        ACTION_DECODE = "ACTION_DECODE_COUNTRY_CODE";
        JOB_ID = 1000;
        countryCodeSubject = PublishSubject.create();
    }

    public static final class Companion {

        private Companion() {}

        public final PublishSubject<String> getCountryCodeResult() {
            return GeoCoderIntentService.countryCodeSubject;
        }

        public final void enqueueLocation(Context context, Location location) {
            Intent intent = new Intent(context, GeoCoderIntentService.class);
            intent.setAction(GeoCoderIntentService.ACTION_DECODE);
            intent.putExtra(GeoCoderIntentService.EXTRA_LOCATION, location);

            // Every request uses the same job id, so all decodes share one queue and run one after
            // another.
            JobIntentService.enqueueWork(context, GeoCoderIntentService.class, GeoCoderIntentService.JOB_ID, intent);
        }



    }
}
