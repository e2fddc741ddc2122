/*
 * Couples two Hilt modules to ProfileViewModel via @OriginatingElement, spread over two components
 * with different lifetimes.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProfileViewModel.class
)
public final class ProfileViewModel_HiltModules {
  /**
   * Lives in ActivityRetainedComponent, which Hilt keeps through activity configuration changes.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract and empty, installed in ViewModelComponent, which Hilt creates for each view model
   * instance.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
