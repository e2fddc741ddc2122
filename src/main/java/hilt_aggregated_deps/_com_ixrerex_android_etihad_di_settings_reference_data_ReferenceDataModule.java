package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs ReferenceDataModule into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ixrerex.android.etihad.di.settings.reference_data.ReferenceDataModule"
)
public class _com_ixrerex_android_etihad_di_settings_reference_data_ReferenceDataModule {
}
