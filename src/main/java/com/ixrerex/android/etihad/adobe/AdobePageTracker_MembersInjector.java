package com.ixrerex.android.etihad.adobe;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for AdobePageTracker; it declares no members of its own.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdobePageTracker_MembersInjector implements MembersInjector<AdobePageTracker> {
  
}
