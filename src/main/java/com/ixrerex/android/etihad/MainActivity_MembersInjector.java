/*
 * Members injector for MainActivity whose injectMembers leaves the instance untouched, so its
 * fields get their values only through the activity component.
 */
package com.ixrerex.android.etihad;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // The component sets MainActivity's fields itself (injectMainActivity).
  @Override
  public void injectMembers(MainActivity instance) {
  }
}
