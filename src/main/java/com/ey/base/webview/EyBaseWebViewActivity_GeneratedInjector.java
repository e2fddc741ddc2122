/*
 * Hilt entry point that the activity component implements, so Hilt_EyBaseWebViewActivity can cast
 * its generated component and inject an EyBaseWebViewActivity's fields.
 */
package com.ey.base.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = EyBaseWebViewActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EyBaseWebViewActivity_GeneratedInjector {
  void inject(EyBaseWebViewActivity unsafeCast);
}
