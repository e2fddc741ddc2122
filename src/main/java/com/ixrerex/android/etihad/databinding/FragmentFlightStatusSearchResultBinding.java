package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusSearchResult.FlightStatusSearchResultViewModel;

/**
 * Holds the search result screen's list and included toolbar binding. The subclass keeps its own
 * references to the title and button views.
 */
public abstract class FragmentFlightStatusSearchResultBinding extends ViewDataBinding {
    @Bindable
    public FlightStatusSearchResultViewModel mViewModel;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final ItemToolbarBinding toolbarBinding;
    public FragmentFlightStatusSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView resultsList, TextView title
        , ItemToolbarBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultsList = resultsList;
        this.toolbarBinding = toolbarBinding;
    }
}
