package com.ey.network.syncmanager.referencedata;

import dagger.internal.DaggerGenerated;

/**
 * Generated implementation of the reference data assisted factory; it declares no delegate
 * factory.
 */
@DaggerGenerated
public final class ReferenceDataDownloadWorker_AssistedFactory_Impl implements ReferenceDataDownloadWorker_AssistedFactory {
}
