/*
 * Links two Hilt modules to LoginViewModel through @OriginatingElement, split across two
 * components of different lifetimes.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.login;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LoginViewModel.class
)
public final class LoginViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent, which outlasts configuration changes of the activity.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract and empty, installed in ViewModelComponent, which is created per view model instance.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
