/*
 * Ties two Hilt modules to SelectCountryLanguageViewModel through @OriginatingElement and places
 * them in two components with different lifetimes.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.language;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SelectCountryLanguageViewModel.class
)
public final class SelectCountryLanguageViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent, which Hilt keeps alive across configuration changes of
   * the activity.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract, with no members, and installed in ViewModelComponent, which Hilt creates once for
   * each view model instance.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
