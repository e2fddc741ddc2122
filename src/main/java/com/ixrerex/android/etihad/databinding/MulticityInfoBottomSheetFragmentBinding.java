package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.MulticityInfoBottomSheetViewModel;

/**
 * Exposes the title, container and close views. The implementation reads all of its texts from
 * viewModel.
 */
public abstract class MulticityInfoBottomSheetFragmentBinding extends ViewDataBinding {

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView closeButton;

    /**
     * May be null, in which case the implementation passes null for every text.
     */
    @Bindable
    public MulticityInfoBottomSheetViewModel viewModel;

    /**
     * The title and close parameters are stored as titleView and closeButton.
     */
    public MulticityInfoBottomSheetFragmentBinding(Object bindingComponent, View root, int fieldCount, TextView title, LinearLayout container, ImageView close) {
        super(bindingComponent, root, fieldCount);
        this.titleView = title;
        this.container = container;
        this.closeButton = close;
    }

    public abstract void setViewModel(@Nullable MulticityInfoBottomSheetViewModel model);

}
