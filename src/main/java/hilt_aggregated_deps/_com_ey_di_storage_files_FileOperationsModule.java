/*
 * Registers FileOperationsModule with the app-wide SingletonComponent so Hilt includes it; the
 * empty class only carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ey.di.storage.files.FileOperationsModule"
)
public class _com_ey_di_storage_files_FileOperationsModule {
}
