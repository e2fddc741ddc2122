package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs SeatMapModule into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ixrerex.android.etihad.di.checkin.seatMap.SeatMapModule"
)
public class _com_ixrerex_android_etihad_di_checkin_seatMap_SeatMapModule {
}
