/*
 * Registers the CalendarDownloadWorker Hilt module with the app-wide SingletonComponent; the empty
 * class only carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ey.network.syncmanager.calender.CalendarDownloadWorker_HiltModule"
)
public class _com_ey_network_syncmanager_calender_CalendarDownloadWorker_HiltModule {
}
