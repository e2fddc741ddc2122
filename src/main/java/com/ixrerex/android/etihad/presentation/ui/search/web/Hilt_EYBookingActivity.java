/*
 * Gives EYBookingActivity a one-time Hilt injection, triggered when its context becomes available.
 * It builds no component manager of its own. It reads the component from this object viewed as a
 * GeneratedComponentManagerHolder.
 */
package com.ixrerex.android.etihad.presentation.ui.search.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ey.base.webview.EyBaseWebViewActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class Hilt_EYBookingActivity extends EyBaseWebViewActivity {
  private boolean injected = false;

  public Hilt_EYBookingActivity() {
    // Registering in the constructor makes inject run during onCreate, before subclass code uses
    // injected fields.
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
    if (!injected) {
      // The holder cast throws ClassCastException at runtime unless the activity implements
      // GeneratedComponentManagerHolder through its superclass. The flag set just before blocks
      // repeat injection.
      injected = true;
      ((EYBookingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEYBookingActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public abstract @NotNull Map getCommonAnalyticsData();
}
