/*
 * Hilt module installed in the singleton component for CalendarDownloadWorker. It declares no
 * bindings, so it contributes no factory entry.
 */
package com.ey.network.syncmanager.calender;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = CalendarDownloadWorker.class
)
public interface CalendarDownloadWorker_HiltModule {
}
