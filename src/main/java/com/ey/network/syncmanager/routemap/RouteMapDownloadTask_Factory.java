/*
 * Dagger-generated factory that builds a RouteMapDownloadTask from four dependencies: the route
 * map API service, a string-keyed LruCache, SharedPreferencesUtils and FileManager. The component
 * passes their providers to create. Each get call resolves all four providers and passes the
 * results to newInstance.
 */
package com.ey.network.syncmanager.routemap;

import android.util.LruCache;

import com.ey.common.files.FileManager;
import com.ey.common.sharedpreferences.SharedPreferencesUtils;
import com.ey.network.apiservice.RouteMapApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RouteMapDownloadTask_Factory implements Factory<RouteMapDownloadTask> {
  private final Provider<RouteMapApiService> apiServiceProvider;

  /**
   * The cache is keyed by String and typed Object, so whatever reads entries back must cast them
   * to the expected type.
   */
  private final Provider<LruCache<String, Object>> cacheProvider;

  private final Provider<SharedPreferencesUtils> preferencesProvider;

  private final Provider<FileManager> fileManagerProvider;

  @Override
  public RouteMapDownloadTask get() {
    // The providers are resolved in constructor-argument order. If any provider throws, no task is
    // built.
    return newInstance(apiServiceProvider.get(), cacheProvider.get(), preferencesProvider.get(), fileManagerProvider.get());
  }

  public RouteMapDownloadTask_Factory(Provider<RouteMapApiService> apiServiceProvider,
      Provider<LruCache<String, Object>> cacheProvider,
      Provider<SharedPreferencesUtils> preferencesProvider,
      Provider<FileManager> fileManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
    this.preferencesProvider = preferencesProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  public static RouteMapDownloadTask_Factory create(
      Provider<RouteMapApiService> apiServiceProvider,
      Provider<LruCache<String, Object>> cacheProvider,
      Provider<SharedPreferencesUtils> preferencesProvider,
      Provider<FileManager> fileManagerProvider) {
    return new RouteMapDownloadTask_Factory(apiServiceProvider, cacheProvider, preferencesProvider, fileManagerProvider);
  }

  /**
   * Static entry point that bypasses the providers. Callers pass ready-made dependencies in the
   * same order that RouteMapDownloadTask's constructor takes them.
   */
  public static RouteMapDownloadTask newInstance(RouteMapApiService apiService,
      LruCache<String, Object> cache, SharedPreferencesUtils preferences,
      FileManager fileManager) {
    return new RouteMapDownloadTask(apiService, cache, preferences, fileManager);
  }
}
