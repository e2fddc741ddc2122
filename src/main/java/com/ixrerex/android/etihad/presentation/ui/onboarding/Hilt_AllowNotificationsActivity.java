/*
 * Base for AllowNotificationsActivity that builds its component lazily and injects the activity
 * once, when a context first becomes available. componentManager() creates a single
 * ActivityComponentManager under a lock, and generatedComponent() and inject() both go through it.
 * onCreate sets up a saved-state holder after the superclass has run, and onDestroy clears it. The
 * default ViewModel factory is routed through the component.
 */
package com.ixrerex.android.etihad.presentation.ui.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ey.base.EyBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class Hilt_AllowNotificationsActivity<VB extends ViewBinding> extends EyBaseActivity<VB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so the unlocked first check in componentManager() sees a manager that another
     * thread has fully built.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_AllowNotificationsActivity(Function1<? super LayoutInflater, ? extends VB> vbFactory) {
        super(vbFactory);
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
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: once the field is set, the outer check skips the lock. The inner
        // check stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Public and not final, so a subclass can return a different manager; it runs at most once,
     * inside the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((AllowNotificationsActivity_GeneratedInjector) generatedComponent()).injectAllowNotificationsActivity(UnsafeCasts.<AllowNotificationsActivity>unsafeCast(this));
        }
    }

    private void initSavedStateHandleHolder() {
        // Only when the application object is itself a component manager; otherwise the holder
        // stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default view-model creation extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory along as the delegate for the activity's view-model
        // factory.
        return DefaultViewModelFactories.getActivityFactory(Hilt_AllowNotificationsActivity.this,
                super.getDefaultViewModelProviderFactory());
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    @NotNull
    public abstract Map getCommonAnalyticsData();
}
