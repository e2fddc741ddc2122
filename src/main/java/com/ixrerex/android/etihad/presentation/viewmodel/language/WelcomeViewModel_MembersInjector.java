/*
 * Implements Dagger's MembersInjector for WelcomeViewModel.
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
public final class WelcomeViewModel_MembersInjector implements MembersInjector<WelcomeViewModel> {
  @Override
  public void injectMembers(WelcomeViewModel instance) {
  }
}
