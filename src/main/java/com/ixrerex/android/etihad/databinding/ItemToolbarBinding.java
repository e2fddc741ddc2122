package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.freamwork.customviews.ContentLoadingProgressBar;
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Toolbar binding with a progress bar and back, close and menu buttons. Fields take other names
 * than their parameters: imageBack goes to backButton, imageLogo to logo, imageClose to
 * closeButton, titleTextview to title, imageMenu to menuButton, and subTitleTextview to subtitle.
 * container is not stored.
 */
public abstract class ItemToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @Bindable
  public ToolbarHelper mToolbarHelper;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View tabs;

  public ItemToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageButton imageBack, ImageView imageLogo,
      ImageButton imageClose, TextView leftTitle, Toolbar toolbar, TextView titleTextview,
      ImageButton imageMenu, ContentLoadingProgressBar progressBar, TextView subTitleTextview, View tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.backButton = imageBack;
    this.logo = imageLogo;
    this.closeButton = imageClose;
    this.leftTitle = leftTitle;
    this.toolbar = toolbar;
    this.title = titleTextview;
    this.menuButton = imageMenu;
    this.progressBar = progressBar;
    this.subtitle = subTitleTextview;
  }

  /**
   * Binds the ToolbarHelper that the layout reads. Null is accepted.
   */
  public abstract void setToolbarHelper(@Nullable ToolbarHelper toolbarHelper);

  @NonNull
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_toolbar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemToolbarBinding>inflateInternal(inflater, R.layout.item_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_toolbar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemToolbarBinding>inflateInternal(inflater, R.layout.item_toolbar, null, false, component);
  }

  public static ItemToolbarBinding bind(@NonNull View view) {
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
  public static ItemToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemToolbarBinding)bind(component, view, R.layout.item_toolbar);
  }

  @Nullable
  public ToolbarHelper getToolbarHelper() {
    return mToolbarHelper;
  }
}
