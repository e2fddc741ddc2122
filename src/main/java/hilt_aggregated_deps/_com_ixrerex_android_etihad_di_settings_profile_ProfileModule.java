package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs ProfileModule into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ixrerex.android.etihad.di.settings.profile.ProfileModule"
)
public class _com_ixrerex_android_etihad_di_settings_profile_ProfileModule {
}
