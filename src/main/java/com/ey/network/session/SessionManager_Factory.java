/*
 * Dagger-generated factory registered as the provider of SessionManager. It holds no dependency
 * providers, and its metadata annotations carry no values.
 */
package com.ey.network.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionManager_Factory implements Factory<SessionManager> {
  @Override
  public final SessionManager get() {
    throw null;
  }
}
