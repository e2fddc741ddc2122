/*
 * Binds two empty Dagger modules to ConfirmationViewModel through OriginatingElement, each
 * installed in a separate Hilt component.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin.confirmation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ConfirmationViewModel.class)
public final class ConfirmationViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent, which lasts through the activity's configuration
   * changes.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Declared abstract, so Dagger has no need to instantiate it; installed in ViewModelComponent.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
