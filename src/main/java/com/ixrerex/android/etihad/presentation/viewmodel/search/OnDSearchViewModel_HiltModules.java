/*
 * Holds two Hilt modules tied to OnDSearchViewModel, each installed in a different component.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.search;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = OnDSearchViewModel.class)
public final class OnDSearchViewModel_HiltModules {
  /**
   * Lives in the activity-retained component.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Lives in the per-ViewModel component; abstract, so it is never instantiated.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
