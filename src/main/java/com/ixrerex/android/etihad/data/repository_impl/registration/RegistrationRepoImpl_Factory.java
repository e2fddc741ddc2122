/*
 * Dagger Factory type for RegistrationRepoImpl, marked @DaggerGenerated with argument-free scope
 * and qualifier metadata; get() is the Provider method a graph uses to obtain an instance.
 */
package com.ixrerex.android.etihad.data.repository_impl.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationRepoImpl_Factory implements Factory<RegistrationRepoImpl> {
  @Override
  public RegistrationRepoImpl get() {
    throw null;
  }
}
