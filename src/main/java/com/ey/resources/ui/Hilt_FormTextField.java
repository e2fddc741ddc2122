/*
 * Base LinearLayout for FormTextField that has Hilt inject it as soon as it is constructed. Every
 * constructor calls inject, which builds the view component manager lazily, fetches the generated
 * component and passes this view to its inject method. The injected flag makes injection run at
 * most once per instance, even if inject is called again later.
 */
package com.ey.resources.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FormTextField extends LinearLayout
        implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;

    private boolean injected = false;

    public Hilt_FormTextField(final Context context) {
        super(context);
        inject();
    }

    public Hilt_FormTextField(final Context context,
                              @Nullable final AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_FormTextField(final Context context,
                              @Nullable final AttributeSet attrs,
                              final int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Hilt_FormTextField(final Context context,
                              final AttributeSet attrs,
                              final int defStyle,
                              final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final ViewComponentManager componentManager() {
        // Created on the first call and reused afterwards, so generatedComponent always works
        // through the same manager.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public void inject() {
        // Set before the inject call, so a re-entrant call to inject during injection returns
        // without injecting a second time.
        if (!injected) {
            injected = true;
            ((FormTextField_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
