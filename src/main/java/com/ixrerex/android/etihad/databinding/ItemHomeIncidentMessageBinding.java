package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelIncidentMessages;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the views of an incident message card and the RvModelIncidentMessages bound to them.
 * Subclasses implement setMessages to store the model and schedule a rebind.
 */
public abstract class ItemHomeIncidentMessageBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView actionText;

    /**
     * Read by executeBindings. When it is null, every bound text is cleared.
     */
    @Bindable
    public RvModelIncidentMessages mMessages;

    public ItemHomeIncidentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView card, FrameLayout container, ImageView incidentIcon, TextView titleText, TextView bodyText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.container = container;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.actionText = actionText;
    }

    public abstract void setMessages(@Nullable RvModelIncidentMessages messages);

  @NonNull
  public static ItemHomeIncidentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_incident_message, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeIncidentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeIncidentMessageBinding>inflateInternal(inflater, R.layout.item_home_incident_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeIncidentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_incident_message, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeIncidentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeIncidentMessageBinding>inflateInternal(inflater, R.layout.item_home_incident_message, null, false, component);
  }

  public static ItemHomeIncidentMessageBinding bind(@NonNull View view) {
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
  public static ItemHomeIncidentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeIncidentMessageBinding)bind(component, view, R.layout.item_home_incident_message);
  }

  @Nullable
  public RvModelIncidentMessages getMessages() {
    return mMessages;
  }
}
