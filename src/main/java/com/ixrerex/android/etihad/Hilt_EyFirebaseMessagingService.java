/*
 * Gives the messaging service a service-scoped component and injects the service into it once,
 * before FirebaseMessagingService's onCreate runs. The component manager is created lazily under a
 * lock, generatedComponent goes through it, and inject casts the result to the service's injector.
 */
package com.ixrerex.android.etihad;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread that finds it set without taking the lock sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Returns the component manager, creating it lazily on first use.
   */
  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean injected = false;

  /**
   * The flag turns every call after the first into a no-op.
   */
  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((EyFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectService(UnsafeCasts.<EyFirebaseMessagingService>unsafeCast(this));
  }

  @Override
  @CallSuper
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
