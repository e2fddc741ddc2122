/*
 * Hilt entry point in the fragment component through which the component injects a BookingFragment
 * when that fragment attaches and asks for injection.
 */
package com.ixrerex.android.etihad.presentation.ui.book;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = BookingFragment.class
)
public interface BookingFragment_GeneratedInjector {
  void injectBookingFragment(BookingFragment bookingFragment);
}
