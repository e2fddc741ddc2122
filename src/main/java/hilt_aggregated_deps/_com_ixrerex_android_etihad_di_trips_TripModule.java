package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs TripModule into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ixrerex.android.etihad.di.trips.TripModule"
)
public class _com_ixrerex_android_etihad_di_trips_TripModule {
}
