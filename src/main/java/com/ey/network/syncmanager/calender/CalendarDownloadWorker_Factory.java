/*
 * Dagger-generated class for CalendarDownloadWorker that declares no fields, constructors or
 * methods.
 */
package com.ey.network.syncmanager.calender;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalendarDownloadWorker_Factory {
}
