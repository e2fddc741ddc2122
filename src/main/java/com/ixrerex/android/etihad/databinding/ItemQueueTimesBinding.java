package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelQueueTimes;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base for the queue times card. Field names differ from parameter names: primary is hourText,
 * secondary is hourValue, tertiary is minuteText, quaternary is minuteValue, quinary is hourTitle,
 * senary is textView4.
 */
public abstract class ItemQueueTimesBinding extends ViewDataBinding {
  public static final int queueTimesVariableId = 1;

  @Bindable
  public RvModelQueueTimes mTimes;

  public abstract void setTimes(@Nullable RvModelQueueTimes times);

  @NonNull
  public final android.widget.TextView primaryView;

  @NonNull
  public final android.widget.TextView quaternaryView;

  @NonNull
  public final android.widget.TextView quinaryView;

  @NonNull
  public final android.widget.TextView secondaryView;

  @NonNull
  public final android.widget.TextView senaryView;

  @NonNull
  public final android.widget.TextView tertiaryView;

  /**
   * The parameter order must match the subclass's super call. clockIcon and queueTimesCard are
   * accepted but not stored.
   */
  public ItemQueueTimesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView hourText, android.widget.ImageView clockIcon,
      android.widget.TextView hourValue, android.widget.TextView hourTitle,
      android.widget.TextView minuteText, android.widget.TextView minuteValue,
      com.google.android.material.card.MaterialCardView queueTimesCard,
      android.widget.TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryView = hourText;
    this.quaternaryView = minuteValue;
    this.quinaryView = hourTitle;
    this.secondaryView = hourValue;
    this.senaryView = textView4;
    this.tertiaryView = minuteText;
  }

  @NonNull
  public static ItemQueueTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_queue_times, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemQueueTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQueueTimesBinding>inflateInternal(inflater, R.layout.item_queue_times, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQueueTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_queue_times, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemQueueTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemQueueTimesBinding>inflateInternal(inflater, R.layout.item_queue_times, null, false, component);
  }

  public static ItemQueueTimesBinding bind(@NonNull View view) {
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
  public static ItemQueueTimesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQueueTimesBinding)bind(component, view, R.layout.item_queue_times);
  }

  @Nullable
  public RvModelQueueTimes getTimes() {
    return mTimes;
  }
}
