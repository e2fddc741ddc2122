/*
 * Attaches two Hilt modules to WelcomeViewModel via @OriginatingElement, one for each of two
 * components with different lifetimes.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.language;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WelcomeViewModel.class
)
public final class WelcomeViewModel_HiltModules {
  /**
   * Lives in ActivityRetainedComponent, which survives activity configuration changes.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract and memberless, installed in ViewModelComponent, which exists once for each view
   * model instance.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
