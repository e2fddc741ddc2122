/*
 * Registers the RouteMapDownloadWorker Hilt module with the app-wide SingletonComponent; the empty
 * class only carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ey.network.syncmanager.routemap.RouteMapDownloadWorker_HiltModule"
)
public class _com_ey_network_syncmanager_routemap_RouteMapDownloadWorker_HiltModule {
}
