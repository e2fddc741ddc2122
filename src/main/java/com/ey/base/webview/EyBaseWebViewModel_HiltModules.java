/*
 * Hilt module holder for EyBaseWebViewModel: an empty KeyModule installed in the activity-retained
 * component and an empty abstract BindsModule installed in the ViewModel component.
 */
package com.ey.base.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = EyBaseWebViewModel.class)
public final class EyBaseWebViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
