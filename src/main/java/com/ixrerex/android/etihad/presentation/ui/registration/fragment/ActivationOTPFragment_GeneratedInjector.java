/*
 * Hilt entry point in the fragment component. Hilt casts the component to it and calls
 * injectActivationOTPFragment to fill that fragment's injected members.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ActivationOTPFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ActivationOTPFragment_GeneratedInjector {
  void injectActivationOTPFragment(ActivationOTPFragment activationOTPFragment);
}
