package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrerex.android.etihad.presentation.screens.staffTravel.StaffTravelViewModel;
import com.ixrerex.android.etihad.presentation.views.pageIndicator.PageIndicatorView;

/**
 * Base binding for the staff travel layout. It holds a page indicator, travel and history lists
 * and the included toolbar. PageIndicatorView here is the app's own class, not the com.rd one used
 * by the priority access layout.
 */
public abstract class FragmentStaffTravelBinding extends ViewDataBinding {
    @NonNull
    public final PageIndicatorView pageIndicator;

    @NonNull
    public final RecyclerView travelList;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final ItemToolbarBinding toolbar;

    @Bindable
    public StaffTravelViewModel viewModel;

    public FragmentStaffTravelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      @NonNull PageIndicatorView pageIndicator, @NonNull RecyclerView travelList,
                                      @NonNull RecyclerView historyList, @NonNull SwipeRefreshLayout swipeRefresh,
                                      @NonNull ItemToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.travelList = travelList;
        this.historyList = historyList;
        this.toolbar = toolbar;
    }
}
