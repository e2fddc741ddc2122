/*
 * Hilt entry point installed in the fragment component. The component implements it, and the
 * fragment's generated base class calls injectBoardingPassFragment to fill the fragment's injected
 * members.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = BoardingPassFragment.class
)
public interface BoardingPassFragment_GeneratedInjector {
  void injectBoardingPassFragment(BoardingPassFragment boardingPassFragment);
}
