/*
 * Dagger Factory type for ProfileRepositoryImpl, marked @DaggerGenerated with argument-free scope
 * and qualifier metadata; get() is the Provider method a graph uses to obtain an instance.
 */
package com.ixrerex.android.etihad.data.repository_impl.settings.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  @Override
  public ProfileRepositoryImpl get() {
    throw null;
  }
}
