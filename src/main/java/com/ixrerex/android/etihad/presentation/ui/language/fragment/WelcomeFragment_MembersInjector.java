/*
 * Dagger MembersInjector for WelcomeFragment; injectMembers is empty, so calling it changes
 * nothing on the given fragment.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  @Override
  public void injectMembers(WelcomeFragment instance) {
  }
}
