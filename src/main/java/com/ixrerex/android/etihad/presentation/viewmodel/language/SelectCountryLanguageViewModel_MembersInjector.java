/*
 * Implements Dagger's MembersInjector for SelectCountryLanguageViewModel.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.language;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectCountryLanguageViewModel_MembersInjector implements MembersInjector<SelectCountryLanguageViewModel> {
  @Override
  public void injectMembers(SelectCountryLanguageViewModel instance) {
  }
}
