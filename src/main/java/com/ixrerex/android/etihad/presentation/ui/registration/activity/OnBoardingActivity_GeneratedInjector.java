/*
 * Hilt entry point installed in the activity component. The Hilt base class casts the component to
 * it and calls injectOnBoardingActivity to inject the activity.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnBoardingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OnBoardingActivity_GeneratedInjector {
  void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}
