package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelPressReader;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the card and title views of a press reader row. mReader is the bound RvModelPressReader.
 */
public abstract class ItemPressReaderBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView titleText;
    @Bindable
    public RvModelPressReader mReader;
    public static final int bindingId;

    static {
        bindingId = 0;
    }

    public ItemPressReaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView icon, MaterialCardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.card = card;
    }

    /**
     * Implementations store the reader, mark it dirty and request a rebind.
     */
    public abstract void setReader(@Nullable RvModelPressReader rvModelPressReader);

  @NonNull
  public static ItemPressReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_press_reader, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPressReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPressReaderBinding>inflateInternal(inflater, R.layout.item_press_reader, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPressReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_press_reader, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPressReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPressReaderBinding>inflateInternal(inflater, R.layout.item_press_reader, null, false, component);
  }

  public static ItemPressReaderBinding bind(@NonNull View view) {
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
  public static ItemPressReaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPressReaderBinding)bind(component, view, R.layout.item_press_reader);
  }

  @Nullable
  public RvModelPressReader getReader() {
    return mReader;
  }
}
