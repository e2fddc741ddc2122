/*
 * Gives the application its app-wide component and injects the application into it at startup. A
 * component manager holds a supplier that assembles SingletonCImpl from an application context
 * module and fifteen other modules; generatedComponent asks the manager, which runs the supplier
 * on first use, and hiltInternalInject casts the result to EyApplication's injector. onCreate
 * triggers that injection before the multidex base's own onCreate.
 */
package com.ixrerex.android.etihad;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import com.ey.di.api.ApiServiceModule;
import com.ey.di.api.CommonModule;
import com.ey.di.api.HttpClientModule;
import com.ey.di.api.NetworkModule;
import com.ey.di.api.UrlInterceptorModule;
import com.ey.di.devicemanagement.DeviceRegistrationModule;
import com.ey.di.storage.db.DatabaseModule;
import com.ey.di.storage.db.repository.BaggageStatusCacheRepositoryModule;
import com.ey.di.storage.db.repository.CheckInCacheRepositoryModule;
import com.ey.di.storage.db.repository.FlightStatusCacheRepositoryModule;
import com.ey.di.storage.db.repository.NotificationsCacheRepositoryModule;
import com.ey.di.storage.db.repository.PublicCacheRepositoryModule;
import com.ey.di.storage.db.repository.RecentSearchCacheRepositoryModule;
import com.ey.di.storage.db.repository.TripCacheRepositoryModule;
import com.ixrerex.android.etihad.di.devicemanagement.DeviceManagementModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EyApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {
  /**
   * Final and set during construction, so componentManager always returns this one manager; the
   * supplier below runs only when the manager first needs the component, which it then keeps.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public final Object get() {
      // The builder serves only as a holder of module instances: build() is not called, and
      // SingletonCImpl is constructed directly from its fields below.
      DaggerEyApplication_HiltComponents_SingletonC.Builder builder = new DaggerEyApplication_HiltComponents_SingletonC.Builder();
      // Wraps this application, not the anonymous supplier, so the graph can bind the application
      // Context.
      ApplicationContextModule module = new ApplicationContextModule(Hilt_EyApplication.this);
      // Fill in every module the builder has not been given yet
      if (builder.apiServiceModule == null) {
        builder.apiServiceModule = new ApiServiceModule();
      }
      if (builder.baggageStatusCacheRepositoryModule == null) {
        builder.baggageStatusCacheRepositoryModule = new BaggageStatusCacheRepositoryModule();
      }
      if (builder.checkInCacheRepositoryModule == null) {
        builder.checkInCacheRepositoryModule = new CheckInCacheRepositoryModule();
      }
      if (builder.commonModule == null) {
        builder.commonModule = new CommonModule();
      }
      if (builder.databaseModule == null) {
        builder.databaseModule = new DatabaseModule();
      }
      if (builder.deviceManagementModule == null) {
        builder.deviceManagementModule = new DeviceManagementModule();
      }
      if (builder.deviceRegistrationModule == null) {
        builder.deviceRegistrationModule = new DeviceRegistrationModule();
      }
      if (builder.flightStatusCacheRepositoryModule == null) {
        builder.flightStatusCacheRepositoryModule = new FlightStatusCacheRepositoryModule();
      }
      if (builder.httpClientModule == null) {
        builder.httpClientModule = new HttpClientModule();
      }
      if (builder.networkModule == null) {
        builder.networkModule = new NetworkModule();
      }
      if (builder.notificationsCacheRepositoryModule == null) {
        builder.notificationsCacheRepositoryModule = new NotificationsCacheRepositoryModule();
      }
      if (builder.publicCacheRepositoryModule == null) {
        builder.publicCacheRepositoryModule = new PublicCacheRepositoryModule();
      }
      if (builder.recentSearchCacheRepositoryModule == null) {
        builder.recentSearchCacheRepositoryModule = new RecentSearchCacheRepositoryModule();
      }
      if (builder.tripCacheRepositoryModule == null) {
        builder.tripCacheRepositoryModule = new TripCacheRepositoryModule();
      }
      if (builder.urlInterceptorModule == null) {
        builder.urlInterceptorModule = new UrlInterceptorModule();
      }
      // Arguments follow SingletonCImpl's parameter order, which is alphabetical by module type,
      // so the application context module sits second (api before application). Each type is
      // distinct, so a misplaced argument fails to compile.
      return new DaggerEyApplication_HiltComponents_SingletonC.SingletonCImpl(builder.apiServiceModule, module,
          builder.baggageStatusCacheRepositoryModule, builder.checkInCacheRepositoryModule, builder.commonModule,
          builder.databaseModule, builder.deviceManagementModule, builder.deviceRegistrationModule,
          builder.flightStatusCacheRepositoryModule, builder.httpClientModule, builder.networkModule,
          builder.notificationsCacheRepositoryModule, builder.publicCacheRepositoryModule,
          builder.recentSearchCacheRepositoryModule, builder.tripCacheRepositoryModule,
          builder.urlInterceptorModule);
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * Delegates to the manager, so the first call builds SingletonC through the supplier and later
   * calls get that same instance.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Set before the injection call so hiltInternalInject injects at most once per application
   * object.
   */
  private boolean injected = false;

  /**
   * Casts the root component to EyApplication_GeneratedInjector, which SingletonC implements; the
   * unsafeCast to EyApplication holds only while the running application object is an
   * EyApplication.
   */
  public void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((EyApplication_GeneratedInjector) generatedComponent()).injectEyApplication(UnsafeCasts.<EyApplication>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }
}
