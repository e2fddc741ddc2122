/*
 * Injects a LoginActivity's dependencies once, as soon as the activity has a context. The
 * constructor registers a listener that calls inject(). inject() casts this activity to
 * GeneratedComponentManagerHolder, which this class does not declare itself, reads its component
 * and passes the activity to injectLoginActivity.
 */
package com.ixrerex.android.etihad.presentation.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ey.base.webview.EyBaseWebViewActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class Hilt_LoginActivity extends EyBaseWebViewActivity {

    /**
     * Set before the injector runs, so any later call to inject() returns without injecting a
     * second time.
     */
    private boolean injected = false;

    public Hilt_LoginActivity() {
        super();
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
            injected = true;
            ((LoginActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(this));
        }
    }

    @NotNull
    @Override
    public abstract Map getCommonAnalyticsData();
}
