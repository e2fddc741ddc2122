package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.android.etihad.presentation.screens.preferences.PreferencesViewModel;

/**
 * Holds the list and the included toolbar binding. The no-internet layout binding is declared only
 * on FragmentPreferencesBindingImpl.
 */
public abstract class FragmentPreferencesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ItemToolbarBinding toolbar;

    /**
     * Starts null and is set only when setVariable receives id 17.
     */
    @Bindable
    public PreferencesViewModel mViewModel;

    public FragmentPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
            ItemToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
