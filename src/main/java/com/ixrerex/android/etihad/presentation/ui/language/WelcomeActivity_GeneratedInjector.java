/*
 * Hilt entry point in ActivityComponent; Hilt_WelcomeActivity.inject() casts its component to this
 * type and calls injectWelcomeActivity with itself, once per activity instance.
 */
package com.ixrerex.android.etihad.presentation.ui.language;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point used to inject dependencies into the activity.
 */
@OriginatingElement(
    topLevelClass = WelcomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
