/*
 * Hilt entry point in the fragment component. The component implements it so that
 * ConfirmationFragment can be passed in to have its dependencies injected.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = ConfirmationFragment.class
)
public interface ConfirmationFragment_GeneratedInjector {
  void injectConfirmationFragment(ConfirmationFragment confirmationFragment);
}
