/*
 * Registers HttpClientModule with the app-wide SingletonComponent; the empty class only carries
 * the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ey.di.api.HttpClientModule"
)
public class _com_ey_di_api_HttpClientModule {
}
