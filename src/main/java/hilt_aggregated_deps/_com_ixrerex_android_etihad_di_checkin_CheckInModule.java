package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs CheckInModule into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ixrerex.android.etihad.di.checkin.CheckInModule"
)
public class _com_ixrerex_android_etihad_di_checkin_CheckInModule {
}
