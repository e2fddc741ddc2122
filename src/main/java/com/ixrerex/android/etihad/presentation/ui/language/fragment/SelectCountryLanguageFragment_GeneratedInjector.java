/*
 * Hilt entry point installed in FragmentComponent whose one method injects a
 * SelectCountryLanguageFragment; a component implementing it can be cast to this interface to fill
 * that fragment's members.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point used to inject dependencies into the fragment.
 */
@OriginatingElement(
    topLevelClass = SelectCountryLanguageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectCountryLanguageFragment_GeneratedInjector {
  void injectSelectCountryLanguageFragment(SelectCountryLanguageFragment selectCountryLanguageFragment);
}
