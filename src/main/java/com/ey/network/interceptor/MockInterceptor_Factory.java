/*
 * Dagger-generated factory registered as the provider of MockInterceptor. It holds no dependency
 * providers, and its metadata annotations carry no values.
 */
package com.ey.network.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MockInterceptor_Factory implements Factory<MockInterceptor> {
  @Override
  public final MockInterceptor get() {
    throw null;
  }
}
