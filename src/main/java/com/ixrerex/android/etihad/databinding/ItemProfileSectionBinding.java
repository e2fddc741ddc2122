package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelSection;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base for the section header item. It holds the bound RvModelSection in mSection, which the
 * subclass's setSection assigns.
 */
public abstract class ItemProfileSectionBinding extends ViewDataBinding {
  public static final int profileSectionVariableId = 1;

  @Bindable
  public RvModelSection mSection;

  public ItemProfileSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSection(@Nullable RvModelSection section);

  @NonNull
  public static ItemProfileSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_profile_section, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProfileSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileSectionBinding>inflateInternal(inflater, R.layout.item_profile_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_profile_section, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProfileSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileSectionBinding>inflateInternal(inflater, R.layout.item_profile_section, null, false, component);
  }

  public static ItemProfileSectionBinding bind(@NonNull View view) {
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
  public static ItemProfileSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProfileSectionBinding)bind(component, view, R.layout.item_profile_section);
  }

  @Nullable
  public RvModelSection getSection() {
    return mSection;
  }
}
