/*
 * MembersInjector for WelcomeActivity; its injectMembers body is empty, so no field of the
 * instance is set.
 */
package com.ixrerex.android.etihad.presentation.ui.language;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  @Override
  public void injectMembers(WelcomeActivity instance) {
  }
}
