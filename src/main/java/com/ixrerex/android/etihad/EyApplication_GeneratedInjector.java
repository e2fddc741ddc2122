package com.ixrerex.android.etihad;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EyApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface EyApplication_GeneratedInjector {
  /**
   * Hilt entry point in SingletonComponent; Hilt_EyApplication casts generatedComponent() to this
   * type to inject EyApplication.
   */
  void injectEyApplication(EyApplication eyApplication);
}
