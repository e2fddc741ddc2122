/*
 * Dagger-generated factory registered as the provider of ReferenceDataDownloadTask. It holds no
 * dependency providers, and its metadata annotations carry no values.
 */
package com.ey.network.syncmanager.referencedata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferenceDataDownloadTask_Factory implements Factory<ReferenceDataDownloadTask> {
  @Override
  public final ReferenceDataDownloadTask get() {
    throw null;
  }
}
