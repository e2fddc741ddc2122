/*
 * Dagger-generated factory that builds a HiltWorkerFactoryImpl from a map linking each
 * ListenableWorker subclass to a provider of its ChildWorkerFactory. The generated component calls
 * create with the map provider. Each get call then resolves the map and hands it to newInstance.
 */
package com.ey.di.worker;

import androidx.work.ListenableWorker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HiltWorkerFactoryImpl_Factory implements Factory<HiltWorkerFactoryImpl> {
  /**
   * Resolved again on every get call, so each new HiltWorkerFactoryImpl receives the map as the
   * provider yields it at that moment.
   */
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider;

  @Override
  public HiltWorkerFactoryImpl get() {
    // The raw Map cast is accepted through an unchecked conversion into newInstance's generic
    // parameter.
    return newInstance((Map) workerFactoriesProvider.get());
  }

  public HiltWorkerFactoryImpl_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  public static HiltWorkerFactoryImpl_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    return new HiltWorkerFactoryImpl_Factory(workerFactoriesProvider);
  }

  public static HiltWorkerFactoryImpl newInstance(
      Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
    return new HiltWorkerFactoryImpl(workerFactories);
  }
}
