/*
 * Hilt module that places RouteMapDownloadWorker's assisted factory into the singleton component's
 * map of worker factories.
 */
package com.ey.network.syncmanager.routemap;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = RouteMapDownloadWorker.class
)
public interface RouteMapDownloadWorker_HiltModule {
  /**
   * The string key must equal the worker's fully qualified class name. Worker factories are looked
   * up by that name, so renaming or moving the class without updating the key leaves the worker
   * without a factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.ey.network.syncmanager.routemap.RouteMapDownloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      RouteMapDownloadWorker_AssistedFactory factory);
}
