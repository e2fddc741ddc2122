/*
 * Hilt entry point in the activity component. The component implements it, and
 * Hilt_EYPaymentActivity casts the component to this type to inject EYPaymentActivity.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.payment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
  topLevelClass = EYPaymentActivity.class
)
public interface EYPaymentActivity_GeneratedInjector {
  void injectEYPaymentActivity(EYPaymentActivity eYPaymentActivity);
}
