/*
 * Associates two Hilt modules with AllowNotificationsViewModel via @OriginatingElement, placing
 * each in a component with a different lifetime.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.onboarding;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AllowNotificationsViewModel.class
)
public final class AllowNotificationsViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent, which Hilt keeps across configuration changes of the
   * activity.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract with no members, installed in ViewModelComponent, which Hilt makes once per view
   * model instance.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
