package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.android.etihad.presentation.screens.notifications.NotificationsViewModel;

/**
 * Base binding for the notifications screen: the list, two empty-state texts and the included
 * toolbar binding.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @Bindable
  public NotificationsViewModel mViewModel;

  /**
   * Argument order must match the casts in FragmentNotificationsBindingImpl, which are slots 1, 2,
   * 3 and 5.
   */
  public FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView notificationsList, TextView messageText, TextView dateText,
      ItemToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationsList = notificationsList;
    this.messageText = messageText;
    this.dateText = dateText;
    this.toolbar = toolbar;
  }
}
