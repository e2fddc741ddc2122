/*
 * Dagger members injector for EyFirebaseMessagingService; injectMembers leaves the service it
 * receives unchanged, and the constructor takes no dependencies, so it needs no providers to be
 * built.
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
public final class EyFirebaseMessagingService_MembersInjector implements MembersInjector<EyFirebaseMessagingService> {
  public EyFirebaseMessagingService_MembersInjector() {
  }

  @Override
  public void injectMembers(EyFirebaseMessagingService instance) {
  }
}
