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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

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
    public final ImageView close;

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
        this.close = close;
    }

    public abstract void setViewModel(@Nullable MulticityInfoBottomSheetViewModel model);

  @NonNull
  public static MulticityInfoBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.multicity_info_bottom_sheet_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MulticityInfoBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MulticityInfoBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.multicity_info_bottom_sheet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MulticityInfoBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.multicity_info_bottom_sheet_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MulticityInfoBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MulticityInfoBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.multicity_info_bottom_sheet_fragment, null, false, component);
  }

  public static MulticityInfoBottomSheetFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MulticityInfoBottomSheetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MulticityInfoBottomSheetFragmentBinding)bind(component, view, R.layout.multicity_info_bottom_sheet_fragment);
  }

  @Nullable
  public MulticityInfoBottomSheetViewModel getViewModel() {
    return viewModel;
  }
}
