/*
 * Builds RouteMapDownloadWorker instances in two steps. The run-time Context and WorkerParameters
 * go to the constructor, and then the RouteMapDownloadTask is written into the worker's field.
 * Because the worker needs assisted arguments, this class does not implement Factory, and it is
 * driven through the assisted factory Impl.
 */
package com.ey.network.syncmanager.routemap;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RouteMapDownloadWorker_Factory {
  /**
   * Resolved once per worker built, so each worker gets whatever task the provider yields at that
   * moment.
   */
  private final Provider<RouteMapDownloadTask> routeMapDownloadTaskProvider;

  public RouteMapDownloadWorker_Factory(
      Provider<RouteMapDownloadTask> routeMapDownloadTaskProvider) {
    this.routeMapDownloadTaskProvider = routeMapDownloadTaskProvider;
  }

  public static RouteMapDownloadWorker_Factory create(
      Provider<RouteMapDownloadTask> routeMapDownloadTaskProvider) {
    return new RouteMapDownloadWorker_Factory(routeMapDownloadTaskProvider);
  }

  public static RouteMapDownloadWorker newInstance(Context context, WorkerParameters workerParams) {
    return new RouteMapDownloadWorker(context, workerParams);
  }

  /**
   * The task is injected after construction, so it is not yet set while the worker's constructor
   * runs.
   */
  public RouteMapDownloadWorker get(Context context, WorkerParameters workerParams) {
    RouteMapDownloadWorker instance = newInstance(context, workerParams);
    RouteMapDownloadWorker_MembersInjector.injectRouteMapDownloadTask(instance, routeMapDownloadTaskProvider.get());
    return instance;
  }
}
