/*
 * Connects two Hilt modules to BenefitsTabViewModel through @OriginatingElement, one in each of
 * two components with different lifetimes.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BenefitsTabViewModel.class
)
public final class BenefitsTabViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent, which persists across configuration changes of the
   * activity.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract and without members, installed in ViewModelComponent, which exists once per view
   * model instance.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
