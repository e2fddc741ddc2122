package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender.GenderChooserViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the gender chooser's views. It adds a typed setViewModel, and the subclass routes
 * setVariable through it.
 */
public abstract class FragmentGenderChooserBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    @Bindable
    public GenderChooserViewModel mViewModel;
    @NonNull
    public final MaterialButton applyGender;
    @NonNull
    public final ImageView close;
    @NonNull
    public final RecyclerView genderList;
    public FragmentGenderChooserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton confirmButton, ImageView closeImage
        , RecyclerView genderList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyGender = confirmButton;
        this.close = closeImage;
        this.genderList = genderList;
    }
    /**
     * Implementations store the view model, mark it dirty and schedule a rebind. Null is accepted.
     */
    public abstract void setViewModel(@Nullable GenderChooserViewModel viewModel);

  @NonNull
  public static FragmentGenderChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_gender_chooser, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGenderChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGenderChooserBinding>inflateInternal(inflater, R.layout.fragment_gender_chooser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenderChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_gender_chooser, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGenderChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGenderChooserBinding>inflateInternal(inflater, R.layout.fragment_gender_chooser, null, false, component);
  }

  public static FragmentGenderChooserBinding bind(@NonNull View view) {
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
  public static FragmentGenderChooserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGenderChooserBinding)bind(component, view, R.layout.fragment_gender_chooser);
  }

  @Nullable
  public GenderChooserViewModel getViewModel() {
    return mViewModel;
  }
}
