/*
 * Performs Hilt injection for EYPaymentActivity on top of the web-view activity base. The
 * constructor registers a listener, so injection runs when the activity's context becomes
 * available. The injected flag keeps repeated inject() calls from injecting twice, and the
 * analytics map stays abstract for the subclass to supply.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.payment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ey.base.webview.EyBaseWebViewActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class Hilt_EYPaymentActivity extends EyBaseWebViewActivity {
  private boolean injected = false;

  public Hilt_EYPaymentActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag keeps injection to a single run. The cast chain needs the activity's component
    // holder to supply a component that implements EYPaymentActivity_GeneratedInjector.
    if (injected) {
      return;
    }
    injected = true;
    ((EYPaymentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEYPaymentActivity(UnsafeCasts.unsafeCast(this));
  }

  @NotNull
  @Override
  public abstract Map getCommonAnalyticsData();
}
