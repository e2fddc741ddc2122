package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelYourFeedback;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for the feedback card row. It exposes the description text and the card view and
 * holds the bound RvModelYourFeedback.
 */
public abstract class ItemYourFeedbackBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialCardView feedbackCard;

  @Bindable
  public RvModelYourFeedback mFeedback;

  public ItemYourFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView faceHappy, ImageView faceNormal, ImageView faceSad, TextView description,
      MaterialCardView feedbackCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.feedbackCard = feedbackCard;
  }

  /**
   * Accepts null, which leaves both texts empty after the next bind.
   */
  public abstract void setFeedback(@Nullable RvModelYourFeedback feedback);

  @NonNull
  public static ItemYourFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_your_feedback, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemYourFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemYourFeedbackBinding>inflateInternal(inflater, R.layout.item_your_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemYourFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_your_feedback, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemYourFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemYourFeedbackBinding>inflateInternal(inflater, R.layout.item_your_feedback, null, false, component);
  }

  public static ItemYourFeedbackBinding bind(@NonNull View view) {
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
  public static ItemYourFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemYourFeedbackBinding)bind(component, view, R.layout.item_your_feedback);
  }

  @Nullable
  public RvModelYourFeedback getFeedback() {
    return mFeedback;
  }
}
