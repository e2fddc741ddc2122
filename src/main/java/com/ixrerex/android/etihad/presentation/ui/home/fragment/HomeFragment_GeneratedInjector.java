/*
 * Hilt entry point installed in FragmentComponent; a component implementing it exposes
 * injectHomeFragment, which fills the injected members of the HomeFragment passed to it.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point used to inject dependencies into the fragment.
 */
@OriginatingElement(
    topLevelClass = HomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
