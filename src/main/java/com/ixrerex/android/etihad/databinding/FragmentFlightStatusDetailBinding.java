package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusDetail.FlightStatusDetailViewModel;

/**
 * Holds the flight status detail screen's list and included toolbar binding. The subclass supplies
 * them in constructor order.
 */
public abstract class FragmentFlightStatusDetailBinding extends ViewDataBinding {
    @Bindable
    public FlightStatusDetailViewModel mViewModel;
    @NonNull
    public final RecyclerView detailsList;
    @NonNull
    public final ItemToolbarBinding toolbarBinding;
    public FragmentFlightStatusDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView detailsList
        , ItemToolbarBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsList = detailsList;
        this.toolbarBinding = toolbarBinding;
    }
}
