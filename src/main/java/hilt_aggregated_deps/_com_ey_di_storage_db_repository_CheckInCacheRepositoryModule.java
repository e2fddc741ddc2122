/*
 * Registers CheckInCacheRepositoryModule with the app-wide SingletonComponent so Hilt includes it;
 * the empty class only carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ey.di.storage.db.repository.CheckInCacheRepositoryModule"
)
public class _com_ey_di_storage_db_repository_CheckInCacheRepositoryModule {
}
