/*
 * Registers RouteMapDownloadWorkerEntryPoint as an entry point on the app-wide SingletonComponent;
 * the empty class only carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.ey.network.syncmanager.routemap.RouteMapDownloadWorkerEntryPoint"
)
public class _com_ey_network_syncmanager_routemap_RouteMapDownloadWorkerEntryPoint {
}
