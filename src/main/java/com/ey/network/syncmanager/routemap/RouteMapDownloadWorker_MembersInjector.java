/*
 * Injects a RouteMapDownloadTask into the routeMapDownloadTask field of a RouteMapDownloadWorker.
 * injectMembers pulls the task from a provider. The static injectRouteMapDownloadTask writes the
 * field directly and is also called by RouteMapDownloadWorker_Factory.get after construction.
 */
package com.ey.network.syncmanager.routemap;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RouteMapDownloadWorker_MembersInjector implements MembersInjector<RouteMapDownloadWorker> {
  private final Provider<RouteMapDownloadTask> routeMapDownloadTaskProvider;

  @Override
  public void injectMembers(RouteMapDownloadWorker instance) {
    // Fetches a task from the provider on each call, so injecting the same worker twice replaces
    // its field with whatever the provider returns the second time.
    injectRouteMapDownloadTask(instance, routeMapDownloadTaskProvider.get());
  }

  public RouteMapDownloadWorker_MembersInjector(
      Provider<RouteMapDownloadTask> routeMapDownloadTaskProvider) {
    this.routeMapDownloadTaskProvider = routeMapDownloadTaskProvider;
  }

  public static MembersInjector<RouteMapDownloadWorker> create(
      Provider<RouteMapDownloadTask> routeMapDownloadTaskProvider) {
    return new RouteMapDownloadWorker_MembersInjector(routeMapDownloadTaskProvider);
  }

  /**
   * Assigns the field directly, so routeMapDownloadTask must stay non-private for this class in
   * the same package to compile. The annotation records which field is injected.
   */
  @InjectedFieldSignature("com.ey.network.syncmanager.routemap.RouteMapDownloadWorker.routeMapDownloadTask")
  public static void injectRouteMapDownloadTask(RouteMapDownloadWorker instance,
      RouteMapDownloadTask routeMapDownloadTask) {
    instance.routeMapDownloadTask = routeMapDownloadTask;
  }
}
