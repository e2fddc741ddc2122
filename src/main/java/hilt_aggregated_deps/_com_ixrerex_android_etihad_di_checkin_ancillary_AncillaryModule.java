package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs AncillaryModule into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ixrerex.android.etihad.di.checkin.ancillary.AncillaryModule"
)
public class _com_ixrerex_android_etihad_di_checkin_ancillary_AncillaryModule {
}
