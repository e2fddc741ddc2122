/*
 * Dagger-generated factory registered as the provider of BookingService. It holds no dependency
 * providers, and its metadata annotations carry no values.
 */
package com.ey.network.graphqlservice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookingService_Factory implements Factory<BookingService> {
  @Override
  public final BookingService get() {
    throw null;
  }
}
