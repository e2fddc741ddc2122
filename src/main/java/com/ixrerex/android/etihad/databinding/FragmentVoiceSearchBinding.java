package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.voiceSearch.VoiceSearchViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for the voice search screen. It keeps the container, both text views and the view
 * model that the subclass assigns through setVariable.
 */
public abstract class FragmentVoiceSearchBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @Bindable
  public VoiceSearchViewModel viewModel;

  static {
    // Fixed at 0 by this static initializer.
    DEFAULT_VALUE = 0;
  }

  public FragmentVoiceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView micIcon, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static FragmentVoiceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_voice_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVoiceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoiceSearchBinding>inflateInternal(inflater, R.layout.fragment_voice_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_voice_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVoiceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoiceSearchBinding>inflateInternal(inflater, R.layout.fragment_voice_search, null, false, component);
  }

  public static FragmentVoiceSearchBinding bind(@NonNull View view) {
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
  public static FragmentVoiceSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVoiceSearchBinding)bind(component, view, R.layout.fragment_voice_search);
  }

  @Nullable
  public VoiceSearchViewModel getViewModel() {
    return viewModel;
  }
}
