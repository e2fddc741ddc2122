/*
 * Ties two empty Dagger modules to BookingViewModel through OriginatingElement, each installed in
 * a different Hilt component.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.booking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = BookingViewModel.class)
public final class BookingViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent, which survives the activity's configuration changes.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract, so Dagger never instantiates it; installed in ViewModelComponent.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
