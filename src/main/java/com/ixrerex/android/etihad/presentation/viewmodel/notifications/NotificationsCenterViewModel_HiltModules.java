/*
 * Binds two Hilt modules to NotificationsCenterViewModel through @OriginatingElement, each
 * installed in a component with its own lifetime.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.notifications;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NotificationsCenterViewModel.class
)
public final class NotificationsCenterViewModel_HiltModules {
  /**
   * Placed in ActivityRetainedComponent, which Hilt retains through configuration changes of the
   * activity.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract, memberless, and installed in ViewModelComponent, which Hilt builds once for each
   * view model instance.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
