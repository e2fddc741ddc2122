/*
 * Connects two empty Dagger modules to HomeViewModel via OriginatingElement, one for each Hilt
 * component.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = HomeViewModel.class)
public final class HomeViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent, which survives activity configuration changes.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract, so Dagger never creates an instance; installed in ViewModelComponent.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
