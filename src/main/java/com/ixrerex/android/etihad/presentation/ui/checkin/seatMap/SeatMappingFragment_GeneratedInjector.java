/*
 * Hilt entry point in FragmentComponent whose single method injects a SeatMappingFragment; a
 * fragment component implementing it can be cast to this type so the fragment's members are
 * filled.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point used to inject dependencies into the fragment.
 */
@OriginatingElement(
    topLevelClass = SeatMappingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SeatMappingFragment_GeneratedInjector {
  void injectSeatMappingFragment(SeatMappingFragment seatMappingFragment);
}
