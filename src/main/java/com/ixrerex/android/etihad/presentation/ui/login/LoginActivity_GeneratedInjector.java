/*
 * Entry point installed in the activity component; calling injectLoginActivity sets a
 * LoginActivity's injected members from that component's bindings.
 */
package com.ixrerex.android.etihad.presentation.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LoginActivity.class
)
@GeneratedEntryPoint
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity LoginActivity);
}
