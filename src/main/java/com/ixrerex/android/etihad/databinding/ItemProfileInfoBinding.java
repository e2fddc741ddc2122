package com.ixrerex.android.etihad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo;

/**
 * Holds the icon, title and card views of a profile info row. mInfo is the bound
 * RvModelProfileInfo.
 */
public abstract class ItemProfileInfoBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView profileInfoCard;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;
    @Bindable
    public RvModelProfileInfo mInfo;

    public ItemProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView titleText, MaterialCardView profileInfoCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.profileInfoCard = profileInfoCard;
    }

    @NonNull
    public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without a DataBindingComponent. The cast holds only while item_profile_info
        // produces this binding type, and any other layout id throws ClassCastException.
        return (ItemProfileInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_profile_info, viewGroup, z, null);
    }

    public abstract void setInfo(@Nullable RvModelProfileInfo rvModelProfileInfo);

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_profile_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileInfoBinding>inflateInternal(inflater, R.layout.item_profile_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_profile_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileInfoBinding>inflateInternal(inflater, R.layout.item_profile_info, null, false, component);
  }

  public static ItemProfileInfoBinding bind(@NonNull View view) {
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
  public static ItemProfileInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProfileInfoBinding)bind(component, view, R.layout.item_profile_info);
  }

  @Nullable
  public RvModelProfileInfo getInfo() {
    return mInfo;
  }
}
