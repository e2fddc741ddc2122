/*
 * Dagger members injector for EyApplication; injectMembers takes the instance and sets nothing on
 * it, and the no-argument constructor holds no state, so instances are interchangeable.
 */
package com.ixrerex.android.etihad;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EyApplication_MembersInjector implements MembersInjector<EyApplication> {
  public EyApplication_MembersInjector() {
  }

  @Override
  public void injectMembers(EyApplication instance) {
  }
}
