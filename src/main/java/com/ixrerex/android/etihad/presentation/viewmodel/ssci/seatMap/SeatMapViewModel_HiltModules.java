/*
 * Holds the two Hilt modules tied to SeatMapViewModel through the originating-element annotation.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SeatMapViewModel.class
)
public final class SeatMapViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent, which survives configuration changes of the hosting
   * activity.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Installed in ViewModelComponent, whose bindings live only as long as one ViewModel instance.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
