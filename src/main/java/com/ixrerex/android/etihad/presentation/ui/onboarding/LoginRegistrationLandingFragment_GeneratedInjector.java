/*
 * Fragment-component entry point whose single method receives a LoginRegistrationLandingFragment
 * and sets its injected members from the bindings of the fragment component it is installed in.
 */
package com.ixrerex.android.etihad.presentation.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LoginRegistrationLandingFragment.class
)
@GeneratedEntryPoint
public interface LoginRegistrationLandingFragment_GeneratedInjector {
  void injectLoginRegistrationLandingFragment(
      LoginRegistrationLandingFragment LoginRegistrationLandingFragment);
}
