/*
 * Hilt entry point installed in the fragment component. Hilt casts the component to it and calls
 * injectAdditionalInformationFragment to fill that fragment's injected members.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdditionalInformationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdditionalInformationFragment_GeneratedInjector {
  void injectAdditionalInformationFragment(AdditionalInformationFragment additionalInformationFragment);
}
