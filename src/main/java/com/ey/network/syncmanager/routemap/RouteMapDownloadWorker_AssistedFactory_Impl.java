/*
 * Implements the route map worker's assisted factory by forwarding the run-time Context and
 * WorkerParameters to RouteMapDownloadWorker_Factory, which injects the download task.
 */
package com.ey.network.syncmanager.routemap;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class RouteMapDownloadWorker_AssistedFactory_Impl implements RouteMapDownloadWorker_AssistedFactory {
  private final RouteMapDownloadWorker_Factory delegateFactory;

  public RouteMapDownloadWorker_AssistedFactory_Impl(RouteMapDownloadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Every call builds a new worker through delegateFactory.get.
   */
  @Override
  public RouteMapDownloadWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps a single Impl in an InstanceFactory, so every get on the returned provider yields that
   * same Impl. It returns dagger.internal.Provider rather than the javax.inject type.
   */
  public static Provider<RouteMapDownloadWorker_AssistedFactory> createFactoryProvider(
      RouteMapDownloadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RouteMapDownloadWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as createFactoryProvider, but returns the javax.inject.Provider type.
   */
  public static javax.inject.Provider<RouteMapDownloadWorker_AssistedFactory> create(
      RouteMapDownloadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RouteMapDownloadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
