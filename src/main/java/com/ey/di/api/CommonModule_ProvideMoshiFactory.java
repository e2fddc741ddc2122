/*
 * Dagger Factory declared for a Moshi instance, carrying Dagger's scope, qualifier and generated
 * annotations; every call to get throws NullPointerException.
 */
package com.ey.di.api;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    throw new NullPointerException();
  }
}
