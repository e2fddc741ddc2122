/*
 * Registers the ReferenceDataDownloadWorker Hilt module with the app-wide SingletonComponent so
 * Hilt includes it; the empty class only carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ey.network.syncmanager.referencedata.ReferenceDataDownloadWorker_HiltModule"
)
public class _com_ey_network_syncmanager_referencedata_ReferenceDataDownloadWorker_HiltModule {
}
