/*
 * Injector interface Hilt attaches to the service component; ServiceC implements it, and the
 * service's base class casts its component to it to inject.
 */
package com.ixrerex.android.etihad;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = EyFirebaseMessagingService.class
)
@GeneratedEntryPoint
public interface EyFirebaseMessagingService_GeneratedInjector {
  void injectService(EyFirebaseMessagingService eyFirebaseMessagingService);
}
