/*
 * Associates two empty Dagger modules with AncillaryViewModel through OriginatingElement, one per
 * Hilt component.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin.ancillary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AncillaryViewModel.class)
public final class AncillaryViewModel_HiltModules {
  /**
   * Placed in ActivityRetainedComponent, which survives configuration changes of the activity.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract so Dagger never constructs it; installed in ViewModelComponent.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
