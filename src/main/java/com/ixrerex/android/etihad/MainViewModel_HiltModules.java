/*
 * Holds two Hilt modules for MainViewModel: BindsModule, installed in the view-model component,
 * and KeyModule, installed in the activity-retained component; neither declares any members.
 */
package com.ixrerex.android.etihad;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MainViewModel.class
)
public final class MainViewModel_HiltModules {

  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
  }
}
