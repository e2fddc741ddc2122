package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding whose only view is the passengers list.
 */
public abstract class FragmentSelectPassengersBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView passengersList;

    public FragmentSelectPassengersBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           @NonNull RecyclerView passengersList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passengersList = passengersList;
    }
}
