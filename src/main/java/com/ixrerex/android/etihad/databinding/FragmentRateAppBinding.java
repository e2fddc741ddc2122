package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.rateApp.RateAppViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for the rate app card. It holds five star images, the title and subtitle texts, and
 * three action texts used as buttons.
 */
public abstract class FragmentRateAppBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @Bindable
    public RateAppViewModel mViewModel;

    @NonNull
    public final ImageView ivRate1;

    @NonNull
    public final ImageView ivRate2;

    @NonNull
    public final ImageView ivRate3;

    @NonNull
    public final ImageView ivRate4;

    @NonNull
    public final ImageView ivRate5;

    @NonNull
    public final LinearLayout rateItemsContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView yesButton;

    @NonNull
    public final TextView noButton;

    @NonNull
    public final TextView laterButton;

    @NonNull
    public final TextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * This only stores views. The parameter order must match the casts of the bindings array in
     * the subclass constructor.
     */
    public FragmentRateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  @NonNull ImageView rateStar1, @NonNull ImageView rateStar2, @NonNull ImageView rateStar3,
                                  @NonNull ImageView rateStar4, @NonNull ImageView rateStar5, @NonNull LinearLayout rateItemsContainer,
                                  @NonNull TextView titleText, @NonNull TextView yesButton, @NonNull TextView noButton,
                                  @NonNull TextView laterButton, @NonNull TextView subtitleText, @NonNull View view2,
                                  @NonNull View view3, @NonNull View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRate1 = rateStar1;
        this.ivRate2 = rateStar2;
        this.ivRate3 = rateStar3;
        this.ivRate4 = rateStar4;
        this.ivRate5 = rateStar5;
        this.rateItemsContainer = rateItemsContainer;
        this.titleText = titleText;
        this.yesButton = yesButton;
        this.noButton = noButton;
        this.laterButton = laterButton;
        this.subtitleText = subtitleText;
    }

    /**
     * setVariable with id 17 forwards here. Implementations store the view model and mark it
     * dirty.
     */
    public abstract void setViewModel(@Nullable RateAppViewModel viewModel);

  @NonNull
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_rate_app, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRateAppBinding>inflateInternal(inflater, R.layout.fragment_rate_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_rate_app, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRateAppBinding>inflateInternal(inflater, R.layout.fragment_rate_app, null, false, component);
  }

  public static FragmentRateAppBinding bind(@NonNull View view) {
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
  public static FragmentRateAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRateAppBinding)bind(component, view, R.layout.fragment_rate_app);
  }

  @Nullable
  public RateAppViewModel getViewModel() {
    return mViewModel;
  }
}
