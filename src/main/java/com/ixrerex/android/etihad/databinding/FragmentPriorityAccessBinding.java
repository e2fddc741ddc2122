package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixrerex.android.etihad.presentation.screens.priorityaccess.PriorityAccessViewModel;
import com.rd.PageIndicatorView;

/**
 * View holder for the priority access screen, holding the included toolbar binding and the pager.
 */
public abstract class FragmentPriorityAccessBinding extends ViewDataBinding {

    @NonNull
    public final ItemToolbarBinding toolbar;

    @NonNull
    public final ViewPager pager;

    /**
     * Starts null; nothing in this class sets it.
     */
    @Bindable
    public PriorityAccessViewModel mViewModel;

    public FragmentPriorityAccessBinding(Object _bindingComponent, View _root, int _localFieldCount, PageIndicatorView indicator,
            ItemToolbarBinding toolbar, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.pager = pager;
    }
}
