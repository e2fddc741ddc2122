/*
 * Hilt entry point in the fragment component that the component implements so that
 * CalendarFragment instances can be handed over for injection.
 */
package com.ixrerex.android.etihad.presentation.ui.calender;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = CalendarFragment.class
)
public interface CalendarFragment_GeneratedInjector {
  void injectCalendarFragment(CalendarFragment calendarFragment);
}
