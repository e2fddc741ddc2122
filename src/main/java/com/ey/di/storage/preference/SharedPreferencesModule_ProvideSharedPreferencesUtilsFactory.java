/*
 * Dagger-generated factory registered as the provider of SharedPreferencesUtils. Its scope and
 * qualifier metadata annotations carry no values, and it holds no providers of its own.
 */
package com.ey.di.storage.preference;

import com.ey.common.sharedpreferences.SharedPreferencesUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPreferencesModule_ProvideSharedPreferencesUtilsFactory implements Factory<SharedPreferencesUtils> {
  @Override
  public final SharedPreferencesUtils get() {
    throw null;
  }
}
