/*
 * Dagger-generated class for ReferenceDataDownloadWorker that declares no fields, constructors or
 * methods.
 */
package com.ey.network.syncmanager.referencedata;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferenceDataDownloadWorker_Factory {
}
