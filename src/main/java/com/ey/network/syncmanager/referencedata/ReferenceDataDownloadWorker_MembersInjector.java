/*
 * Members injector for ReferenceDataDownloadWorker. Its injectMembers method sets no fields and
 * leaves the given instance unchanged.
 */
package com.ey.network.syncmanager.referencedata;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReferenceDataDownloadWorker_MembersInjector implements MembersInjector<ReferenceDataDownloadWorker> {
  @Override
  public void injectMembers(ReferenceDataDownloadWorker instance) {

  }
}
