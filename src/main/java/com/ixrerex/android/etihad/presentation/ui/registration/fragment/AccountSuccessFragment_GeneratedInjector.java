/*
 * Hilt entry point in the fragment component. Hilt casts the component to it and calls
 * injectAccountSuccessFragment to fill that fragment's injected members.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountSuccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountSuccessFragment_GeneratedInjector {
  void injectAccountSuccessFragment(AccountSuccessFragment accountSuccessFragment);
}
