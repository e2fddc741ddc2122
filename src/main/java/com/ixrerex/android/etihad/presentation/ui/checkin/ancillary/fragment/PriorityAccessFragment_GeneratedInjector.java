/*
 * Hilt entry point in the fragment component whose single method injects a PriorityAccessFragment,
 * called from the fragment's generated base class during attachment.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = PriorityAccessFragment.class
)
public interface PriorityAccessFragment_GeneratedInjector {
  void injectPriorityAccessFragment(PriorityAccessFragment priorityAccessFragment);
}
