package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs DeviceManagementModule into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ixrerex.android.etihad.di.devicemanagement.DeviceManagementModule"
)
public class _com_ixrerex_android_etihad_di_devicemanagement_DeviceManagementModule {
}
