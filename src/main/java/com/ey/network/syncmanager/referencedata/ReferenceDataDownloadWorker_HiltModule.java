/*
 * Hilt module installed in the singleton component for ReferenceDataDownloadWorker. It declares no
 * bindings, so it contributes no factory entry.
 */
package com.ey.network.syncmanager.referencedata;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ReferenceDataDownloadWorker.class
)
public interface ReferenceDataDownloadWorker_HiltModule {
}
