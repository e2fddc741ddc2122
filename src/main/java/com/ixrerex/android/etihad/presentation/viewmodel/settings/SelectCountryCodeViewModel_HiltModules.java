/*
 * Groups two Dagger modules tied to SelectCountryCodeViewModel: KeyModule goes into the
 * activity-retained component and BindsModule into the view-model component.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.settings;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SelectCountryCodeViewModel.class
)
public final class SelectCountryCodeViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * This module is abstract, so it can never be instantiated, and it declares no members.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
